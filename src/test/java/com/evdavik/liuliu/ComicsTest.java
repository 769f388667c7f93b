/*
 * Runs the comic screens in Robolectric: the list on the activity built by startMain, the details
 * page, the open-book animation that leads to the reader, and the tips dialog from the download
 * fragment. Activities are built with the comic id as the "id" extra, and the main looper is
 * drained so posted work has run before the first assertion. Favorite state lives in ComicApi
 * beyond a single test, so tearDown unfavorites comic "1". It also unpauses the choreographer that
 * the animation test pauses.
 */
package com.evdavik.liuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdavik.liuliu.mvvm.view.activity.ComicDetailsActivity;
import com.evdavik.liuliu.mvvm.view.activity.ComicReadActivity;
import com.evdavik.liuliu.mvvm.view.activity.MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.mvvm.view.widget.OpenBookAnimatorListener;
import com.evdavik.liuliu.mvvm.view.widget.OpenBookView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.api.ComicApi;

@RunWith(RobolectricTestRunner.class)
public class ComicsTest {

    @After
    public void tearDown() {
        // tearDown runs even after a failed assertion, so a favorite left by the dialog test
        // cannot carry over.
        ComicApi.unfavorite("1");
        ShadowChoreographer.setPaused(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends FragmentActivity> T start(Class<T> cls, String id) {
        // setup takes the activity through create, start and resume. startMain passes a null id
        // because it needs none.
        T activity = Robolectric.buildActivity(cls, new Intent().putExtra("id", id)).setup().get();
        idle();
        return activity;
    }

    private static MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D startMain() {
        return start(MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class, null);
    }

    private static DialogFragment tips(MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D main) {
        // The tips dialog belongs to the fragment in fl_download, not to the activity, so it is
        // looked up in that fragment's child manager. A null result means it is not showing.
        Fragment download = main.getSupportFragmentManager().findFragmentById(R.id.fl_download);
        return (DialogFragment) download.getChildFragmentManager().findFragmentByTag("tips");
    }

    @Test
    public void tappingComicInListOpensItsDetails() {
        MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D main = startMain();
        // Index 1 in the list is the comic whose id is "2".
        View item = main.getBinding().rvComics.getChildAt(1);
        assertEquals("星河小镇", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        item.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
    }

    @Test
    public void unfavoriteAsksFirstConfirmRemovesCancelKeeps() {
        ComicDetailsActivity details = start(ComicDetailsActivity.class, "1");
        assertEquals("山海行", details.getBinding().tvTitle.getText().toString());
        // The first tap favorites straight away, with no dialog.
        details.getBinding().btnFavorite.performClick();
        assertTrue(ComicApi.isFavorite("1"));
        assertEquals(details.getString(R.string.comic_favorited), details.getBinding().btnFavorite.getText().toString());

        // Cancel runs first and must keep the favorite; confirm runs second and removes it. Both
        // close the dialog.
        for (int button : new int[]{R.id.btn_cancel, R.id.btn_confirm}) {
            details.getBinding().btnFavorite.performClick();
            idle();
            DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("unfavorite");
            // While the dialog is open, the favorite is still kept.
            assertTrue(ComicApi.isFavorite("1"));
            dialog.requireView().findViewById(button).performClick();
            idle();
            assertNull(details.getSupportFragmentManager().findFragmentByTag("unfavorite"));
        }
        assertFalse(ComicApi.isFavorite("1"));
        assertEquals(details.getString(R.string.comic_favorite), details.getBinding().btnFavorite.getText().toString());
    }

    @Test
    public void readingOpensTheBookThenTheReader() {
        ComicDetailsActivity details = start(ComicDetailsActivity.class, "3");
        OpenBookView book = details.getBinding().openBook;
        // frames only as the clock moves: the first one starts the animation, the next is half-way
        ShadowChoreographer.setPaused(true);
        details.getBinding().btnRead.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, book.getVisibility());
        // 300 ms after the first frame, both values sit at half their end. An angle of -67.5 is
        // half of -135, the scale is half-way up its range, and the reader has not started yet.
        assertEquals(-67.5f, book.getCoverAngle(), 1e-3);
        assertEquals(1 + book.getScaleRange() / 2, book.getScale(), 1e-4);
        assertNull(shadowOf(details).getNextStartedActivity());

        // 400 ms more carries past the end. The cover is fully open at -135, the scale is at its
        // maximum, the book is hidden, and the reader starts with the same id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(-135f, book.getCoverAngle(), 1e-4);
        assertEquals(1 + book.getScaleRange(), book.getScale(), 1e-4);
        assertEquals(View.GONE, book.getVisibility());
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(ComicReadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("id"));
    }

    @Test
    public void openBookModeOtherThanZeroOrOneThrows() {
        OpenBookView book = start(ComicDetailsActivity.class, "1").getBinding().openBook;
        // The animator is never started; it only feeds the listener one update.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A listener built with mode 2 throws NullPointerException on its first update.
        assertThrows(NullPointerException.class, () -> new OpenBookAnimatorListener(2, book).onAnimationUpdate(animator));
    }

    @Test
    public void newEditionTipsShowUntilConfirmed() {
        MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D main = startMain();
        View view = tips(main).requireView();
        // The texts are the raw values "tipRemind" and "remember_know".
        assertEquals("tipRemind", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("remember_know", ((TextView) view.findViewById(R.id.b_confirm)).getText().toString());
        // Cancel closes the tips for now, but the next start shows them again.
        view.findViewById(R.id.b_cancel).performClick();
        idle();
        assertNull(tips(main));

        main = startMain();
        // Confirm is remembered, so a fresh start of the screen afterwards shows no tips.
        tips(main).requireView().findViewById(R.id.b_confirm).performClick();
        idle();
        assertNull(tips(main));
        assertNull(tips(startMain()));
    }
}
