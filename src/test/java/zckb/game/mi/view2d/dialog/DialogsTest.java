/*
 * Tests of the game's custom dialogs, built on a plain Activity. The DialogInterface listener
 * appends the button code to heard, or "closed" if the dialog was already dismissed when it ran.
 * The view listener appends the view id. The click helper shows a dialog, clicks one view in it
 * and compares heard with the expected entries. A test can thus check both which listener ran and
 * whether the dialog stayed open.
 */
package zckb.game.mi.view2d.dialog;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zckb.game.mi.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * click clears this before each click, so it holds only what that one click caused.
     */
    private final List<Object> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records the button code, or "closed" when the dialog was already dismissed. */
    private DialogInterface.OnClickListener listener() {
        return (dialog, which) -> heard.add(((Dialog) dialog).isShowing() ? which : "closed");
    }

    private View.OnClickListener viewListener() {
        return v -> heard.add(v.getId());
    }

    /**
     * With no expected entries, the click must call no listener. The dialog is returned so the
     * caller can check isShowing.
     */
    private <D extends Dialog> D click(D dialog, int button, Object... expected) {
        // The dialog is shown first, so each click starts from an open dialog even if an earlier
        // click closed it.
        dialog.show();
        heard.clear();
        dialog.findViewById(button).performClick();
        assertEquals(List.of(expected), heard);
        return dialog;
    }

    @Test
    public void loadingTextAndSuccessDialogsOpenAndClose() {
        DialogLoading loading = new DialogLoading.Builder(activity).create();
        loading.show();
        assertEquals(100, ((ProgressBar) loading.findViewById(R.id.progressBar)).getMax());
        // The back key does not dismiss the loading dialog.
        loading.onBackPressed();
        assertTrue(loading.isShowing());

        MyDialog3ButtonText text = new MyDialog3ButtonText(activity);
        text.setText("金币不足");
        assertEquals("金币不足", ((TextView) text.findViewById(R.id.message)).getText().toString());
        // The text dialog hides its centre button, and its left button closes it without calling
        // any listener.
        assertEquals(View.GONE, text.getButton(MyDialog3Button.Button.CENTER).getVisibility());
        assertFalse(click(text, R.id.dialog_left_button).isShowing());

        MyDialogSuccessNotice.success_dialog(activity);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.findViewById(R.id.success_ok).performClick();
        assertFalse(success.isShowing());
    }

    @Test
    public void buttonsCallTheirListenerThenClose() {
        // Hearing BUTTON_POSITIVE rather than "closed" means the listener runs before the dialog
        // is dismissed. The same holds for the checks below.
        assertFalse(click(new MyDialogCar.Builder(activity).setPositiveButton(listener()).create(1),
                R.id.car_positiveButton, BUTTON_POSITIVE).isShowing());
        // Types 1 to 3 are accepted; the next test shows that 4 throws.
        for (int type = 1; type <= 3; type++) {
            assertFalse(click(new MyDialogGameBuy.Builder(activity).setPositiveButton(listener()).create(type),
                    R.id.game_buy_positiveButton, BUTTON_POSITIVE).isShowing());
        }
        MyDialogGoldItem gold = click(new MyDialogGoldItem.Builder(activity, "600万金币")
                .setNegativeButton(listener()).create(), R.id.game_gold_negative, BUTTON_NEGATIVE);
        assertFalse(gold.isShowing());
        // The text given to the builder appears unchanged in the dialog.
        assertEquals("600万金币", ((TextView) gold.findViewById(R.id.game_gold_buy_text)).getText().toString());
        assertFalse(click(new MyDialogMap.Builder(activity).setPositiveButton(listener()).create(),
                R.id.map_positiveButton, BUTTON_POSITIVE).isShowing());
        assertFalse(click(new MyDialogMapGoldDisEntryNotive.Builder(activity).setNegativeButton(listener()).create(),
                R.id.map_gold_disentry_notive_negative, BUTTON_NEGATIVE).isShowing());
    }

    @Test
    public void gameBuyRejectsAnUnknownType() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new MyDialogGameBuy.Builder(activity).create(4));
        assertEquals("type 错误!", e.getMessage());
    }

    @Test
    public void storeBuyCountsBuysAndCloses() {
        MyDialogStoreBuyProp.Builder builder = new MyDialogStoreBuyProp.Builder(activity, R.drawable.item_text_1)
                .setLeftButton(viewListener()).setRightButton(viewListener()).setPositiveButton(listener());
        // Minus and plus call their view listeners with their own ids and leave the dialog open.
        // OK calls the positive listener and closes the dialog. Close calls nothing and closes it.
        MyDialogStoreBuyProp dialog = click(builder.create(), R.id.store_buy_minus, R.id.store_buy_minus);
        assertTrue(click(dialog, R.id.store_buy_plus, R.id.store_buy_plus).isShowing());
        assertFalse(click(dialog, R.id.store_buy_ok, BUTTON_POSITIVE).isShowing());
        assertFalse(click(dialog, R.id.store_buy_close).isShowing());
    }

    @Test
    public void pauseButtonsKeepTheDialogAndAgainHidesWithoutRestart() {
        MyDialogGamePause pause = new MyDialogGamePause.Builder(activity).setContinueButton(viewListener())
                .setAgainButton(viewListener()).setExitButton(viewListener()).create(true);
        for (int button : new int[] { R.id.dialog_game_continue, R.id.dialog_game_again, R.id.dialog_game_exit }) {
            // Each pause button calls its listener, and the dialog stays open afterwards.
            assertTrue(click(pause, button, button).isShowing());
        }
        // With create(false), the again button is hidden.
        pause = new MyDialogGamePause.Builder(activity).setAgainButton(viewListener()).create(false);
        assertEquals(View.GONE, pause.findViewById(R.id.dialog_game_again).getVisibility());
    }

    @Test
    public void giftShowsItsItemsAndOnlyThePricedExitAlsoGets() {
        // The map is copied into a HashMap because Map.of gives an immutable Map, not a HashMap.
        // Counts 0, 3 and 5 let the test check that a zero count hides its item and that other
        // items show their number.
        HashMap<String, Integer> items = new HashMap<>(Map.of("item1", 0, "item2", 3, "item3", 5));
        MyDialogGiftNotice.Builder builder = new MyDialogGiftNotice.Builder(activity, items).setGiftGetButton(listener());
        // The get button reports BUTTON_NEGATIVE to the listener set with setGiftGetButton.
        MyDialogGiftNotice plain = click(builder.create(false), R.id.gift_dialog_get, BUTTON_NEGATIVE);
        assertFalse(plain.isShowing());
        assertEquals(View.GONE, plain.findViewById(R.id.gift_item1).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.gift_item2).getVisibility());
        // The count text is the first child of the number view.
        assertEquals("3", ((TextView) ((ViewGroup) plain.findViewById(R.id.gift_item2_num)).getChildAt(0)).getText());
        assertEquals("5", ((TextView) ((ViewGroup) plain.findViewById(R.id.gift_item3_num)).getChildAt(0)).getText());
        // In the plain dialog, exit closes without calling the listener.
        assertFalse(click(plain, R.id.gift_dialog_exit).isShowing());

        // The priced dialog swaps get for get1, and its exit does call the listener, with
        // BUTTON_NEGATIVE.
        MyDialogGiftNotice priced = builder.create(true);
        assertEquals(View.GONE, priced.findViewById(R.id.gift_dialog_get).getVisibility());
        assertEquals(View.VISIBLE, priced.findViewById(R.id.gift_dialog_get1).getVisibility());
        assertFalse(click(priced, R.id.gift_dialog_exit, BUTTON_NEGATIVE).isShowing());
    }
}
