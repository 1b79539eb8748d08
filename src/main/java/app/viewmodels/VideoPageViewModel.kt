/*
 * Holds the state for a paged search over video content. Each search call launches a coroutine on
 * the main dispatcher, sends a PretragaQuery, turns the results into SadrzajGeneral items and
 * publishes them through LiveData. A TYPE_NAJNOVIJE request also sets totalResultsCount and
 * pagesCount and fills sadrzajListNajnovije, while any other type fills sadrzajListNajcitanije.
 * goToPage and movePage change currentPage and then query again with TYPE_NAJNOVIJE only.
 * loadingStatus is true while a request runs, and onCleared cancels every coroutine.
 */
package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.helpers.Constants
import app.service.network.Apolo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toDeferred

import fragment.SadrzajGeneral

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.PretragaQuery

/**
 * Loads the first page of type 1 and of type 2 on creation, so pagesCount, the type 1 list and the
 * type 2 list fill in without any call from the view.
 */
class VideoPageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Parent job of every coroutine this class launches, so cancelling it in onCleared stops
     * requests that are still pending.
     */
    private var viewModelJob = Job()

    private var apolloClient: ApolloClient = Apolo.getApolloClient(null)

    /**
     * The main dispatcher means each LiveData .value assignment after await runs on the main
     * thread, which setValue requires.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private val _loadingStatus = MutableLiveData<Boolean>(false)

    val loadingStatus: LiveData<Boolean>
        get() = _loadingStatus

    private val _totalResultsCount = MutableLiveData<Int>()

    val totalResultsCount: LiveData<Int>
        get() = _totalResultsCount

    private val _currentPage: MutableLiveData<Int> = MutableLiveData<Int>(1)

    val currentPage: LiveData<Int>
        get() = _currentPage

    private val _pagesCount = MutableLiveData<Int>()

    val pagesCount: LiveData<Int>
        get() = _pagesCount

    private val _sadrzajListNajnovije = MutableLiveData<List<SadrzajGeneral>>()

    val sadrzajListNajnovije: LiveData<List<SadrzajGeneral>>
        get() = _sadrzajListNajnovije

    private val _sadrzajListNajcitanije = MutableLiveData<List<SadrzajGeneral>>()

    val sadrzajListNajcitanije: LiveData<List<SadrzajGeneral>>
        get() = _sadrzajListNajcitanije

    /**
     * The two requests run at the same time, and either one may finish first.
     */
    init {
        search(1,Constants.TYPE_NAJNOVIJE)
        search(1,Constants.TYPE_NAJCITANIJE)
    }


    private val _pojam = MutableLiveData<String>()

    val pojam: LiveData<String>
        get() = _pojam


    /**
     * Keeps pojam in step with each edit of the bound text input.
     */
    fun onTextChange(text: CharSequence) {
        _pojam.value = text.toString()
    }

    private suspend fun  makeSearchRequest(page: Int, searchType:Int) {
        _loadingStatus.value = true
        println("search")
        // The query takes its page from currentPage, not from the page argument; goToPage sets
        // currentPage before it calls search, so the two match on that path.
        val getAllVideoResponseDeferred = apolloClient.query(PretragaQuery.builder()
                .pojam("")
                .najnovije(searchType == Constants.TYPE_NAJNOVIJE)
                .page(_currentPage.value)
                .kljucnaRijec(null)
                .tema(null)
                .sadrzajType(Constants.TIP_SADRZAJA_VIDEO)
                .build())
                .toDeferred()
        // A failed request ends quietly: the loading flag is cleared and the lists stay as they were.
        val getAllVideoResponse = try {
            getAllVideoResponseDeferred.await()
        } catch (ex: Exception) {
            _loadingStatus.value = false
            return
        }
        if(getAllVideoResponse.data() != null){
            val tempVideoList = ArrayList<SadrzajGeneral>()

            // An empty result list leaves every LiveData, counts included, as it was.
            if(getAllVideoResponse.data!!.findSadrzaj().pretragaList().size > 0) {

                for(video in getAllVideoResponse.data!!.findSadrzaj().pretragaList()){
                    tempVideoList.add(video.fragments().sadrzajGeneral())
                }

                if(searchType == Constants.TYPE_NAJNOVIJE) {
                    // Rounds up. For example, a totalCount of 30 gives 30 / 14 ≈ 2.14, which
                    // becomes 3 pages, and 28 gives exactly 2.
                    _totalResultsCount.value = getAllVideoResponse.data!!.findSadrzaj().totalCount()
                    // 14 results per page
                    _pagesCount.value = Math.ceil((_totalResultsCount.value!!).toDouble() / 14).toInt()

                    _sadrzajListNajnovije.value = tempVideoList
                }
                else{
                    _sadrzajListNajcitanije.value = tempVideoList
                }
            }
        }

        // Success, null data and an empty list all reach this line, so each of them clears the
        // flag.
        _loadingStatus.value = false
    }

    fun search(page: Int, searchType: Int) {
        coroutineScope.launch {
            makeSearchRequest(page, searchType)
        }
    }

    /**
     * Accepts only pages from 1 to pagesCount and then requests that page.
     */
    fun goToPage(page:Int){
        // Until a type 1 response has set pagesCount, no page is in range.
        if(page >= 1 && page <= (_pagesCount.value ?: 0)) {
            _currentPage.value = page
            search(page, Constants.TYPE_NAJNOVIJE)
        }
        else{
            println("dont fire")
        }
    }

    fun movePage(movePageType:Int){
        // currentPage starts at 1 and is set only by goToPage, so the !! reads an Int. At the last
        // page, for example page 3 of 3, RIGHT calls goToPage(4), which rejects it.
        if(movePageType == Constants.MOVE_PAGE_LEFT && _currentPage.value!! > 1){
            goToPage((_currentPage.value!!) - 1)
        }
        else if(movePageType == Constants.MOVE_PAGE_RIGHT && _currentPage.value!! <= (_pagesCount.value ?: 0)){
            goToPage((_currentPage.value!!) + 1)
        }
    }

    /**
     * Cancelling the parent job also cancels any request that is still in flight.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
