/*
 * Robolectric unit tests that call the app's helper and listener classes one at a time and assert
 * either the value returned or the state left on the objects passed in. Most tests build their own
 * targets, while the two fields share the application context and the primary ValsaViaLessons
 * instance. pendingCount is static, so the test that checks it sets it first.
 */
package app;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import app.callbacks.CheckedChangeListener;
import app.callbacks.ResultDialogRunnable;
import app.callbacks.RewardListener;
import app.callbacks.SettingsClickListener;
import app.callbacks.SwitchAnimatorListener;
import app.callbacks.SwitchClickListener;
import app.quiz.ui.PrefUtils;
import app.valsavia.ValsaViaLessons;

import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.yg0;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.d_2;

import input.InputFragment;
import json.JsonTokenReader;
import json.ReaderException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.KeyAgreement;

import service.FactorizationService;
import service.FactorizationTimerListener;
import service.ServiceClient;
import tasks.CompletionSource;
import widgets.PasswordVisibilityHolder;

import static org.junit.Assert.*;

/** The calls that outside code makes on the app, each through its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * primaryInstance is static on ValsaViaLessons, so every test here uses the same object.
     */
    final ValsaViaLessons lessons = ValsaViaLessons.primaryInstance;

    /**
     * The number token is multiplied by the factor, so 2.5 times 2 gives 5.0; a string token and
     * an unclosed object both fail with ReaderException instead of returning a value.
     */
    @Test
    public void parseReadsJsonNumberAndScalesIt() throws Exception {
        assertEquals(5.0f, (Float) lessons.parse(new JsonTokenReader("2.5"), 2f), 0f);
        assertThrows(ReaderException.class, () -> lessons.parse(new JsonTokenReader("\"text\""), 1f));
        assertThrows(ReaderException.class, () -> lessons.parse(new JsonTokenReader("{"), 1f));
    }

    /**
     * getAlgorithm and getProvider are the standard javax.crypto KeyAgreement accessors; the
     * second lookup is checked against the very provider object that the first result reported.
     */
    @Test
    public void keyAgreementWithAndWithoutProvider() throws Exception {
        KeyAgreement any = (KeyAgreement) lessons.e("ECDH", null);
        assertEquals("ECDH", any.getAlgorithm());
        KeyAgreement named = (KeyAgreement) lessons.e("ECDH", any.getProvider());
        assertSame(any.getProvider(), named.getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> lessons.e("NoSuchAgreement", null));
    }

    @Test
    public void smallCallbacks() {
        u_2[] first = lessons.C(null, null), second = lessons.C(null, null);
        assertEquals(2, first.length);
        assertTrue(first[0] instanceof s4_2 && first[1] instanceof o3_2);
        assertNotSame(first[0], second[0]);
        JSONObject json = new JSONObject();
        assertSame(json, ((ky) lessons.b(json)).json);
        yg0 target = new yg0();
        lessons.c(target);
        assertEquals(1, target.calls);
        assertNull(lessons.a());
    }

    /**
     * The remote side's answer decides the outcome: a plain value lands in source.result, while an
     * exception given as the answer lands in the source's exception instead of being thrown, and
     * requestPresent shows that the remote side received a request.
     */
    @Test
    public void executeAnswersThroughTheCompletionSource() {
        FactorizationService remote = new FactorizationService("service.Timer");
        remote.answer = "done";
        CompletionSource source = new CompletionSource();
        lessons.execute(new ServiceClient(new FactorizationTimerListener("service.Timer", remote)), source);
        assertEquals("done", source.result);
        assertTrue(remote.requestPresent);

        remote.answer = new IllegalStateException("refused");
        CompletionSource failed = new CompletionSource();
        lessons.execute(new ServiceClient(new FactorizationTimerListener("service.Timer", remote)), failed);
        assertEquals("refused", failed.exception.getMessage());
    }

    /**
     * A failure set on the remote side is thrown out of execute itself and leaves the source
     * incomplete; a ServiceClient built around something other than a FactorizationTimerListener
     * fails with a cast error.
     */
    @Test
    public void executeRethrowsAFailureOnTheFarSide() {
        FactorizationService remote = new FactorizationService("service.Timer");
        remote.failure = new IllegalArgumentException("bad request");
        CompletionSource source = new CompletionSource();
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class,
                () -> lessons.execute(new ServiceClient(new FactorizationTimerListener("service.Timer", remote)), source));
        assertEquals("bad request", thrown.getMessage());
        assertFalse(source.complete);
        assertThrows(ClassCastException.class, () -> lessons.execute(new ServiceClient("not a listener"), source));
    }

    @Test
    public void pendingCountAndOffset() {
        // Two decrements from 1 leave 0, so the count does not go below zero.
        ValsaViaLessons.pendingCount = 1;
        ValsaViaLessons.decrementPending();
        ValsaViaLessons.decrementPending();
        assertEquals(0, ValsaViaLessons.pendingCount);
        // offsetByOne is checked at its edges: 0 gives 1 and 13 gives 14, while 14 and -1 both
        // give 0.
        assertEquals(1, ValsaViaLessons.offsetByOne(0));
        assertEquals(14, ValsaViaLessons.offsetByOne(13));
        assertEquals(0, ValsaViaLessons.offsetByOne(14));
        assertEquals(0, ValsaViaLessons.offsetByOne(-1));
    }

    /**
     * The first onCheckedChanged call runs before the chip has any forwarding lambda, so it must
     * not throw; the second call reaches the lambda with checked true.
     */
    @Test
    public void chipForwardsItsCheckedChange() {
        Chip chip = new Chip(context);
        CheckedChangeListener listener = new CheckedChangeListener(1, chip);
        listener.onCheckedChanged(chip, true);
        AtomicBoolean forwarded = new AtomicBoolean();
        chip.o = (CompoundButton button, boolean checked) -> forwarded.set(checked);
        listener.onCheckedChanged(chip, true);
        assertTrue(forwarded.get());
    }

    /**
     * With a validator returning false, one click on the header toggle switches inputMode from 0
     * to 1, disables confirm, checks the toggle, offers calendar input in its description and
     * starts the picker once. With the validator true and inputMode already 1, the click sets
     * pickerMode to 0, enables confirm and offers text input.
     */
    @Test
    public void datePickerHeaderToggleFlipsTheInputMode() {
        MaterialDatePicker<Object> picker = new MaterialDatePicker<>(context, () -> false);
        new SwitchClickListener(4, picker).onClick(picker.headerToggleButton);
        assertEquals(1, picker.inputMode);
        assertFalse(picker.confirmButton.isEnabled());
        assertTrue(picker.headerToggleButton.isChecked());
        assertEquals(context.getString(com.google.android.material.R.string.mtrl_picker_toggle_to_calendar_input_mode),
                picker.headerToggleButton.getContentDescription());
        assertEquals(1, picker.pickerStarts);

        MaterialDatePicker<Object> complete = new MaterialDatePicker<>(context, () -> true);
        complete.inputMode = 1;
        new SwitchClickListener(4, complete).onClick(complete.headerToggleButton);
        assertEquals(0, complete.pickerMode);
        assertTrue(complete.confirmButton.isEnabled());
        assertEquals(context.getString(com.google.android.material.R.string.mtrl_picker_toggle_to_text_input_mode),
                complete.headerToggleButton.getContentDescription());
    }

    /**
     * A click on the icon empties the text and hides the icon; the last click, made with no
     * EditText, only has to finish without an exception.
     */
    @Test
    public void clearButtonEmptiesTheInput() {
        EditText text = new EditText(context);
        View icon = new View(context);
        text.setText("12");
        InputFragment input = new InputFragment(text, icon);
        new SwitchClickListener(5, input).onClick(icon);
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        new SwitchClickListener(5, new InputFragment(null, icon)).onClick(icon);
    }

    /**
     * The cursor at position 3 must survive both switches: a null transformation shows the text
     * and selects the toggle, and the second click restores the password transformation and clears
     * the selection.
     */
    @Test
    public void passwordToggleKeepsTheCursor() {
        EditText password = new EditText(context);
        View toggle = new View(context);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        password.setSelection(3);
        SettingsClickListener listener = new SettingsClickListener(1, new PasswordVisibilityHolder(password, toggle));
        listener.onClick(toggle);
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        assertTrue(toggle.isSelected());
        listener.onClick(toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(toggle.isSelected());
    }

    /**
     * The scrim colour's top byte follows the animation fraction: 0x99 (153) at the start and 0x4D
     * (77) half-way, close to 153 / 2.
     */
    @Test
    public void drawerScrimFadesWithTheAnimation() {
        DrawerLayout drawer = new DrawerLayout(context);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        SwitchAnimatorListener listener = new SwitchAnimatorListener(drawer, 1);
        animator.setCurrentFraction(0f);
        listener.onAnimationUpdate(animator);
        assertEquals(0x99000000, drawer.scrimColor);
        animator.setCurrentFraction(0.5f);
        listener.onAnimationUpdate(animator);
        assertEquals(0x4D000000, drawer.scrimColor);
    }

    /**
     * RewardListener.provide returns whatever the RewardSource lambda yields, 5 here.
     */
    @Test
    public void timePickerAndRewardProvider() {
        d_2 picker = new d_2();
        new ResultDialogRunnable(2, picker).run();
        assertEquals(1, picker.updates);
        assertEquals(5, new RewardListener((sources.RewardSource) () -> 5).provide());
    }

    /**
     * appendKeyAndPut changes the StringBuilder it is given, so key reads "keyQ1Level3"
     * afterwards; it returns the editor, and commit writes synchronously, so the read that follows
     * sees "A".
     */
    @Test
    public void prefUtils() {
        SharedPreferences prefs = context.getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        StringBuilder key = new StringBuilder("keyQ1");
        PrefUtils.appendKeyAndPut(key, "Level3", prefs.edit(), "A").commit();
        assertEquals("keyQ1Level3", key.toString());
        assertEquals("A", prefs.getString("keyQ1Level3", ""));
        assertThrows(NullPointerException.class, () -> PrefUtils.forceNpe("anything"));
    }
}
