/*
 * Runs PretragaViewModel and VideoPageViewModel against the StandIn server's data, checking
 * counts, filters, ordering and paging, plus one direct forecast query. Results arrive on other
 * threads, so each step waits with idleUntil for the LiveData it expects to change. The counts
 * imply pages of 14 results.
 */
package app.viewmodels

import app.app
import app.freshApp
import app.helpers.Constants
import app.idleUntil
import app.service.network.Apolo
import com.apollographql.apollo.coroutines.toDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PrognozaQuery

@RunWith(RobolectricTestRunner::class)
class SearchViewModelsTest {

    @Before
    fun setUp() = freshApp()

    /**
     * Waits until the view model is no longer loading, for steps whose expected value equals the
     * current one.
     */
    private fun PretragaViewModel.settle() = idleUntil { loadingStatus.value == false }

    @Test
    fun searchFindsArticlesByTermTypeAndOrder() {
        val search = PretragaViewModel(app)
        search.onTextChange("Podgorica")
        search.searchByClick()
        idleUntil { search.sadrzajList.value != null }
        assertEquals(5, search.totalResultsCount.value)
        assertEquals(1, search.pagesCount.value)
        assertTrue(search.sadrzajList.value!!.all { it.naslov().contains("Podgorica") })
        val newestFirst = search.sadrzajList.value!!.map { it.slug() }

        search.selectType(Constants.TYPE_NAJCITANIJE)
        // Most-read order must differ from newest-first order, yet the next assertion requires the
        // same set of slugs.
        idleUntil { search.sadrzajList.value!!.map { it.slug() } != newestFirst }
        assertEquals(newestFirst.toSet(), search.sadrzajList.value!!.map { it.slug() }.toSet())

        search.selectSadrzajType(Constants.TIP_SADRZAJA_VIDEO)
        idleUntil { search.totalResultsCount.value == 2 }
        assertTrue(search.sadrzajList.value!!.all { it.tipSadrzaja() == Constants.TIP_SADRZAJA_VIDEO })

        // The video type stays selected for the new term, so P also yields 2; as the count was
        // already 2, the wait is on loading rather than on the count.
        search.onTextChange("P")
        search.searchByClick()
        search.settle()
        assertEquals(2, search.totalResultsCount.value)
    }

    @Test
    fun searchPagesStayWithinTheResults() {
        val search = PretragaViewModel(app)
        // before any results there is no page to go to
        search.movePage(Constants.MOVE_PAGE_RIGHT)
        search.goToPage(2)
        assertEquals(1, search.currentPage.value)
        search.onTextChange("na")
        search.searchByClick()
        idleUntil { search.pagesCount.value != null }
        assertEquals(3, search.pagesCount.value)

        search.movePage(Constants.MOVE_PAGE_LEFT)
        search.goToPage(0)
        // Pages 0 and 4 lie outside 1..3 and are ignored, as is moving left from page 1.
        search.goToPage(4)
        assertEquals(1, search.currentPage.value)
        search.movePage(Constants.MOVE_PAGE_RIGHT)
        search.goToPage(3)
        assertEquals(3, search.currentPage.value)
        // 31 results at 14 per page: pages 1 and 2 hold 28, so page 3 holds 3.
        idleUntil { search.sadrzajList.value!!.size == 31 - 28 }
        search.movePage(Constants.MOVE_PAGE_RIGHT)
        assertEquals(3, search.currentPage.value)
        search.movePage(Constants.MOVE_PAGE_LEFT)
        assertEquals(2, search.currentPage.value)
        idleUntil { search.sadrzajList.value!!.size == 14 }
    }

    @Test
    fun videosLoadNewestAndMostReadAndPageThroughTheNewest() {
        val videos = VideoPageViewModel(app)
        videos.movePage(Constants.MOVE_PAGE_RIGHT)
        videos.goToPage(2)
        assertEquals(1, videos.currentPage.value)
        idleUntil { videos.sadrzajListNajnovije.value != null && videos.sadrzajListNajcitanije.value != null }
        // 18 videos at 14 per page give 2 pages, the first holding 14 and the second 18 - 14 = 4.
        assertEquals(18, videos.totalResultsCount.value)
        assertEquals(2, videos.pagesCount.value)
        assertEquals(14, videos.sadrzajListNajnovije.value!!.size)
        assertNotEquals(videos.sadrzajListNajnovije.value!![0].slug(), videos.sadrzajListNajcitanije.value!![0].slug())

        videos.movePage(Constants.MOVE_PAGE_RIGHT)
        idleUntil { videos.sadrzajListNajnovije.value!!.size == 4 }
        videos.goToPage(3)
        assertEquals(2, videos.currentPage.value)
        videos.movePage(Constants.MOVE_PAGE_LEFT)
        assertEquals(1, videos.currentPage.value)
    }

    @Test
    fun forecastComesFromTheApi() {
        val forecast = runBlocking {
            // Queries the app's Apollo client directly; the server's forecast lists four cities in
            // a fixed order.
            Apolo.getApolloClient(null).query(PrognozaQuery.builder().build()).toDeferred().await().data!!.getPrognoza()
        }
        assertEquals(listOf("Podgorica", "Nikšić", "Bar", "Žabljak"), forecast.map { it.name() })
    }
}
