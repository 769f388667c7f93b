/*
 * Robolectric tests of the comic reader started for comic id "1": page loading that waits until
 * every pending load has finished, Glide pausing while the page list flings, page tracking on
 * scroll, reports sent on a floating-ad click, and the Gson type tokens. ComicApi supplies the
 * JSON that the chapter, comic and task tokens parse. AppConfig.userInfo and Reportor.events are
 * static and shared between tests, so tearDown resets both after each one.
 */
package com.evdavik.liuliu

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ComicApi
import app.config.AppConfig
import app.report.Reportor
import com.bumptech.glide.Glide
import com.evdavik.liuliu.mvvm.model.bean.ChapterList
import com.evdavik.liuliu.mvvm.model.bean.Comic
import com.evdavik.liuliu.mvvm.model.bean.Task
import com.evdavik.liuliu.mvvm.model.bean.UserInfo
import com.evdavik.liuliu.mvvm.view.activity.ChapterDetailsCoroutine
import com.evdavik.liuliu.mvvm.view.activity.ChapterListTypeToken
import com.evdavik.liuliu.mvvm.view.activity.ComicReadActivity
import com.evdavik.liuliu.mvvm.view.activity.ComicTypeToken
import com.evdavik.liuliu.mvvm.view.activity.TaskListTypeToken
import com.google.gson.Gson
import com.shulin.tools.base.BaseRecyclerViewAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    @After
    fun tearDown() {
        // Both values are process-wide and outlive the test, so they are reset here to keep each
        // test independent of the others.
        AppConfig.userInfo = null
        Reportor.events.clear()
    }

    /**
     * Runs every task already due on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startReader(): ComicReadActivity {
        // The "id" extra is the comic id; the expected page URLs and the adClick comicId both rely
        // on it being "1".
        val reader = Robolectric.buildActivity(ComicReadActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        idle()
        return reader
    }

    /**
     * The reader list's adapter data, which for a loaded chapter holds one image URL per page.
     */
    private fun pages(reader: ComicReadActivity) = (reader.binding.rvRead.adapter as BaseRecyclerViewAdapter<*, *>).data

    @Test
    fun readerLoadsBothDataTypesThenTheChapterPages() {
        val reader = startReader()
        // After startup both jobs in taskList have completed and the task titles have reached the
        // view model.
        assertEquals(2, reader.taskList.size)
        assertTrue(reader.taskList.all { it.isCompleted })
        assertEquals(listOf("阅读10分钟", "阅读3话"), reader.mViewModel.tasks.map { it.title })
        assertTrue(reader.binding.ivFloat.isShown)
        // Expected URLs run from host/pages/1/1/1.jpg to 3.jpg, that is three pages of the first
        // chapter of comic 1.
        assertEquals(listOf(1, 2, 3).map { "${AppConfig.host}/pages/1/1/$it.jpg" }, pages(reader))
        // The page label is the chapter title followed by current page over page count, here page
        // 1 of 3.
        assertEquals("第1话 1/3", reader.binding.tvPage.text.toString())
    }

    @Test
    fun chapterWaitsUntilEveryLoadHasFinished() {
        val reader = startReader()
        // An uncompleted Job in taskList keeps a load open; with currentChapter set to 1, which is
        // the second chapter counted from zero, the chapter coroutine must not replace the pages
        // until that job completes.
        val pending = Job()
        reader.taskList.add(pending)
        reader.currentChapter = 1
        val bean = ComicApi.chapters("1")
        reader.lifecycleScope.launch {
            ChapterDetailsCoroutine(reader, bean, Gson().fromJson<List<ChapterList>>(bean.data, ChapterListTypeToken().type)).invokeSuspend()
        }
        idle()
        // The list still holds the first chapter's three pages while the job is open; completing
        // it lets the coroutine show the second chapter's two pages.
        assertEquals(3, pages(reader).size)
        pending.complete()
        idle()
        assertEquals(2, pages(reader).size)
        assertEquals("第2话 1/2", reader.binding.tvPage.text.toString())
    }

    @Test
    fun flingPausesImagesRestResumesDragLeavesAsIs() {
        val reader = startReader()
        val rv = reader.binding.rvRead
        val glide = Glide.with(reader)
        // A fling puts the list in SETTLING, and in that state Glide requests must be paused.
        rv.fling(0, 8000)
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, rv.scrollState)
        assertTrue(glide.isPaused)
        // a finger on the list while it flies turns the fling into a drag
        val now = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, rv.scrollState)
        // The drag state keeps the pause as it is; only stopScroll, which returns the list to
        // idle, resumes Glide.
        assertTrue(glide.isPaused)
        rv.stopScroll()
        assertFalse(glide.isPaused)
    }

    @Test
    fun scrollingUpdatesTheCurrentPage() {
        val reader = startReader()
        // 500 dp is turned into pixels by the screen density; that scroll makes position 1,
        // counted from zero, current, so the label reads page 2 of 3.
        reader.binding.rvRead.scrollBy(0, (500 * reader.resources.displayMetrics.density).toInt())
        assertEquals(1, reader.currentPosition)
        assertEquals("第1话 2/3", reader.binding.tvPage.text.toString())
    }

    @Test
    fun floatingAdClickIsReportedWithItsFields() {
        // A user with uid "u7" whose second argument must come out as userVip "true" in the
        // read-page event.
        AppConfig.userInfo = UserInfo("u7", true)
        startReader().binding.ivFloat.performClick()
        // Destructuring takes the first two recorded events in order, the read-page click and then
        // the ad click; it throws if fewer than two were recorded.
        val (readClick, adClick) = Reportor.events
        assertEquals("ReadPageClick", readClick.key)
        assertEquals("floatClick", readClick.value.getString("attr"))
        assertEquals("1", readClick.value.getString("floatClick"))
        assertEquals("true", readClick.value.getString("userVip"))
        assertEquals("u7", readClick.value.getString("uid"))
        assertEquals("adClick", adClick.key)
        assertEquals("float-1", adClick.value.getString("adId"))
        assertEquals("floating", adClick.value.getString("position"))
        assertEquals("1", adClick.value.getString("comicId"))
        assertEquals("android", adClick.value.getString("platform"))
    }

    @Test
    fun typeTokensParseTheBackendJson() {
        // Each token supplies the generic type Gson needs: a list of chapters, a single comic, and
        // a list of task items for ComicApi.readData(5).
        val chapters: List<ChapterList> = Gson().fromJson(ComicApi.chapters("1").data, ChapterListTypeToken().type)
        assertEquals(listOf("第1话", "第2话"), chapters.map { it.title })
        val comic: Comic = Gson().fromJson(ComicApi.comic("2"), ComicTypeToken().type)
        assertEquals(Comic("2", "星河小镇", "林雾"), comic)
        val tasks: List<Task.Item> = Gson().fromJson(ComicApi.readData(5), TaskListTypeToken().type)
        assertEquals(listOf(10, 20), tasks.map { it.coin })
    }
}
