/*
 * Runs a paged content search through the Apollo GraphQL client and exposes the term, filters,
 * results and paging as LiveData. Each PretragaQuery is built from the term, the sort type from
 * selectType, the content type from selectSadrzajType and the current page. Changing a filter
 * resets to page 1 and searches again, while goToPage and movePage change only the page.
 * makeSearchRequest fills sadrzajList, totalResultsCount and pagesCount from the response and
 * clears loadingStatus before it returns.
 */
package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.helpers.Constants
import app.service.network.Apolo

import com.apollographql.apollo.coroutines.toDeferred

import fragment.SadrzajGeneral

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.PretragaQuery

class PretragaViewModel(application: Application) : AndroidViewModel(application) {

    private var apolloClient = Apolo.getApolloClient(null)

    private val _loadingStatus = MutableLiveData<Boolean>(false)
    val loadingStatus: LiveData<Boolean>
        get() = _loadingStatus

    private val _totalResultsCount = MutableLiveData<Int>()
    val totalResultsCount: LiveData<Int>
        get() = _totalResultsCount

    private val _currentPage = MutableLiveData(1)
    val currentPage: LiveData<Int>
        get() = _currentPage

    private val _pagesCount = MutableLiveData<Int>()
    val pagesCount: LiveData<Int>
        get() = _pagesCount

    /**
     * Starts at Constants.TIP_SADRZAJA_SVE and is sent as the query's sadrzajType on every search.
     */
    private val _sadrzajType = MutableLiveData<Int>(Constants.TIP_SADRZAJA_SVE)
    val sadrzajType: LiveData<Int>
        get() = _sadrzajType

    private val _sadrzajList = MutableLiveData<List<SadrzajGeneral>>()
    val sadrzajList: LiveData<List<SadrzajGeneral>>
        get() = _sadrzajList

    private val _checkedType = MutableLiveData<Int>()
    val checkedType: LiveData<Int>
        get() = _checkedType

    private val _pojam = MutableLiveData<String>()
    val pojam: LiveData<String>
        get() = _pojam

    private val viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    init {
        // The default sort is TYPE_NAJNOVIJE, so the first query sends najnovije as true.
        _checkedType.value = Constants.TYPE_NAJNOVIJE
    }

    fun onTextChange(text: CharSequence?) {
        _pojam.value = text.toString()
    }

    fun selectType(type: Int) {
        _checkedType.value = type

        searchByClick()
    }

    fun search() {
        // Terms shorter than two characters start no request: "a" is ignored and "ab" searches.
        if (_pojam.value != null && _pojam.value!!.length > 1) {
            coroutineScope.launch {
                makeSearchRequest(_pojam.value!!)
            }
        }
    }

    fun searchByClick(){
        _currentPage.value = 1
        search()
    }

    private suspend fun makeSearchRequest(pojam: String) {
        _loadingStatus.value = true

        // A failed request only ends loading; the previous list, counts and page stay as they
        // were.
        val fragmentRes =
            try {
                 apolloClient.query(
                    PretragaQuery
                        .builder()
                        .pojam(pojam)
                        .najnovije(_checkedType.value != null && _checkedType.value == Constants.TYPE_NAJNOVIJE)
                        .page(_currentPage.value)
                        .kljucnaRijec(null)
                        .tema(null)
                        .sadrzajType(_sadrzajType.value)
                        .build()
                )
                     .toDeferred().await()
            } catch (ex: Exception) {
                _loadingStatus.value = false
                return
            }

        if(fragmentRes.data == null){
            _loadingStatus.value = false
            return
        }

        val tempList = mutableListOf<SadrzajGeneral>()
        try {
            // An empty result list sets both counts to 0, and sadrzajList below becomes an empty
            // list.
            if (fragmentRes.data!!.findSadrzaj().pretragaList().isEmpty()) {
                _totalResultsCount.value = 0
                _pagesCount.value = 0
            } else {
                for (item in fragmentRes.data!!.findSadrzaj().pretragaList()) {
                    tempList.add(item.fragments().sadrzajGeneral())
                }
                // For example, 30 results give ceil(30 / 14.0) = ceil(2.14) = 3 pages, and exactly
                // 28 give 2.
                _totalResultsCount.value = fragmentRes.data!!.findSadrzaj().totalCount()
                // 14 results per page
                _pagesCount.value = ceil(_totalResultsCount.value!! / 14.0).toInt()
            }
            // If an exception is thrown while the result is read, sadrzajList keeps its previous
            // value and loading still ends below.
            _sadrzajList.value = tempList
        }
        catch (ex: Exception){
            // backend error
        }

        _loadingStatus.value = false
    }

    fun selectSadrzajType(newSadrzajType: Int){
        _sadrzajType.value = newSadrzajType

        searchByClick()
    }

    fun goToPage(page: Int){
        // Before any search has succeeded, _pagesCount is null and no page is in range.
        if(page < 1 || page > (_pagesCount.value ?: 0)){
            println("dont fire")
            return
        }

        // The page is stored before search, which sends it as the query's page.
        _currentPage.value = page
        search()
    }

    fun movePage(movePageType: Int) {
        // back
        if( movePageType == Constants.MOVE_PAGE_LEFT && _currentPage.value!! > 1){
            goToPage(_currentPage.value!! - 1)
        }

        // forward
        if(movePageType == Constants.MOVE_PAGE_RIGHT && _currentPage.value!! <= (_pagesCount.value ?: 0)){
            goToPage(_currentPage.value!! + 1)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job cancels any search still running in coroutineScope.
        viewModelJob.cancel()
    }

}
