/*
 * Drives the payment screens of MainActivity under Robolectric against a stub server that
 * StartTest starts once for the whole class, so both tests share it. openPayment starts the app
 * and polls until the payment screen has loaded either its method list or the active plan.
 * submitAndToast and waitForToast press submit and read the latest toast, and receiptPhoto writes
 * a JPEG to hand back as the picker's result. The long test relies on its order of calls: the
 * pending payment exists before the second one is refused, the server approves before the push
 * arrives, and only a fresh start after the push picks up the subscribed state.
 */
package com.dortetra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.main.MainActivity;
import com.dortetra.android.util.FirebaseMessagingService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Paying from the app's start against the replacement server: the price and the methods, check-out with its
 * field checks and the receipt photo from the photo picker, the payment pending until the test's own approval,
 * then the active plan; and the expired-plan screen offering renewal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentTest {

    /**
     * Class-wide, so both tests share one server run by StartTest rather than each getting a fresh
     * one.
     */
    @BeforeClass
    public static void startServer() {
        StartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    /**
     * Goes straight to the payment screen, then polls up to 100 rounds of StartTest.idle(50) until
     * the method list has a row or the active plan is visible. It returns after the last round
     * even if neither happened, so the caller's assertions report the timeout.
     */
    static MainActivity openPayment() {
        MainActivity main = (MainActivity) StartTest.start();
        main.navHost.getNavController().navigate(R.id.paymentFragment);
        for (int i = 0; i < 100; i++) {
            StartTest.idle(50);
            RecyclerView methods = main.findViewById(R.id.recyclerView);
            View plan = main.findViewById(R.id.active_plan);
            // The null check on the adapter is needed because the list may have none yet in the
            // first rounds.
            if ((methods.getAdapter() != null && methods.getAdapter().getItemCount() > 0) || plan.getVisibility() == View.VISIBLE) {
                break;
            }
        }
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * If the click shows no toast, this returns the previous toast, so callers compare against the
     * text they expect rather than assume it is new.
     */
    static String submitAndToast(MainActivity main) {
        main.findViewById(R.id.submit_btn).performClick();
        StartTest.idle(1);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A photo of a receipt in the app's cache, as the gallery picker returns one. */
    static Uri receiptPhoto() throws Exception {
        // A 40×60 white bitmap is enough for a valid JPEG. The file is rewritten under the same
        // name on every call, and the try block closes the stream before the Uri is returned, so
        // the result points at a complete file.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = new File(StartTest.application().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aPaymentWithItsReceiptStaysPendingUntilApproved() throws Exception {
        StartTest.signIn("0911000071", "Bethlehem Abera", "12");
        MainActivity main = openPayment();
        View pricing = main.findViewById(R.id.pricing);
        assertEquals(View.VISIBLE, pricing.getVisibility());
        assertEquals("300 ETB", text(pricing, R.id.price));
        // INVISIBLE, not GONE: the plan view keeps its space while the pricing is shown.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.active_plan).getVisibility());
        RecyclerView methods = main.findViewById(R.id.recyclerView);
        // The first method opens check-out below; the second is used later for the refused
        // payment.
        assertEquals(2, methods.getAdapter().getItemCount());
        StartTest.show("payment", main);

        // The holder exists because openPayment waited for the list to fill;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        methods.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartTest.idle(1);
        assertEquals(R.id.checkOutFragment, HomeTest.destination(main));
        assertEquals("1000123456789", text(main.getWindow().getDecorView(), R.id.account_number_tv));

        // The checks the check-out makes before anything is sent.
        assertEquals("Please choose payment option", submitAndToast(main));
        // With the reference-and-name option chosen, each submit shows the error of the first
        // missing field: the reference, then, once it is filled, the name. The errors are read
        // with no idle after the click, so the checks run within the click itself.
        main.findViewById(R.id.send_ref_name).performClick();
        main.findViewById(R.id.submit_btn).performClick();
        assertEquals("Enter transaction reference", ((TextInputLayout) main.findViewById(R.id.transaction_ref_layout)).getError().toString());
        ((EditText) main.findViewById(R.id.transaction_ref)).setText("TX-4242");
        main.findViewById(R.id.submit_btn).performClick();
        assertEquals("Enter depositor name", ((TextInputLayout) main.findViewById(R.id.name_layout)).getError().toString());
        ((EditText) main.findViewById(R.id.name)).setText("Bethlehem Abera");
        // Switching to the receipt option fails even with both fields filled, because this option
        // needs a photo.
        main.findViewById(R.id.send_receipt).performClick();
        assertEquals("Please select receipt photo", submitAndToast(main));

        // The receipt photo from the device's photo picker (the test hands one back).
        main.findViewById(R.id.add_photo_tv).performClick();
        // Robolectric's activity shadow records the picker launch instead of opening a gallery,
        // and the result is fed back for that same intent with RESULT_OK and the photo Uri as its
        // data.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(pick);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(receiptPhoto()));
        StartTest.idle(1);
        // The add-photo prompt going away shows the picked photo was accepted.
        assertEquals(View.GONE, main.findViewById(R.id.add_photo_tv).getVisibility());
        StartTest.show("check-out", main);
        // The photo alone is sent: the server takes it without a reference or name.
        ((EditText) main.findViewById(R.id.transaction_ref)).setText("");
        ((EditText) main.findViewById(R.id.name)).setText("");

        // One submit, then a poll until the success toast appears or 100 rounds pass.
        assertEquals("Successfully purchased", waitForToast(main, "Successfully purchased"));
        assertEquals(R.id.paymentFragment, HomeTest.destination(main));

        // Still not subscribed: a second payment is refused while the first waits, and a new start keeps the
        // pricing on screen.
        RecyclerView again = main.findViewById(R.id.recyclerView);
        // Back on the payment screen, the methods are listed once.
        assertEquals(2, again.getAdapter().getItemCount());
        // The second method leads to the same check-out checks, and the server refuses this
        // payment while the first one is pending.
        again.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartTest.idle(1);
        // The reference with the depositor's name, no photo: taken too, but the first payment still waits.
        main.findViewById(R.id.send_ref_name).performClick();
        ((EditText) main.findViewById(R.id.transaction_ref)).setText("TX-4243");
        ((EditText) main.findViewById(R.id.name)).setText("Bethlehem Abera");
        assertEquals("Your earlier payment is still waiting for approval",
                waitForToast(main, "Your earlier payment is still waiting for approval"));
        // Finishing and starting again makes openPayment load the status anew, so the pricing
        // still showing means the pending payment did not subscribe the user.
        main.finish();
        MainActivity pending = openPayment();
        assertFalse(pending.preferenceManager.getBoolean("subscribed"));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.pricing).getVisibility());

        // The test approves it; the server's "subscribed" push makes the app renew its session.
        assertEquals(1, StartTest.server.approvePayments("0911000071"));
        // The push is delivered by calling the messaging service directly, as PushTest does,
        // rather than through the network.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app").addData("type", "subscribed").addData("title", "Payment")
                        .addData("body", "Your payment was approved").build());
        pending.finish();
        MainActivity home = (MainActivity) StartTest.start();
        // Polled because the subscribed flag is only stored once the renewal started by the push
        // has answered.
        for (int i = 0; i < 100 && !home.preferenceManager.getBoolean("subscribed"); i++) {
            StartTest.idle(50);
        }
        assertTrue(home.preferenceManager.getBoolean("subscribed"));
        assertFalse(home.preferenceManager.getBoolean("subscription_enabled_from_admin"));
        home.finish();
        // With subscribed stored, openPayment now stops on the active plan instead of the method
        // list.
        MainActivity active = openPayment();
        View plan = active.findViewById(R.id.active_plan);
        assertEquals(View.VISIBLE, plan.getVisibility());
        assertEquals("Yearly", text(plan, R.id.price));
        assertEquals("Your subscription is active", text(plan, R.id.price_desc));
        StartTest.show("active-plan", active);
    }

    /**
     * Presses submit once and polls up to 100 rounds until the latest toast matches. It returns
     * the latest toast either way, so a failing assertEquals shows the text that did appear, or
     * null.
     */
    static String waitForToast(MainActivity main, String expected) {
        main.findViewById(R.id.submit_btn).performClick();
        for (int i = 0; i < 100 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            StartTest.idle(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anExpiredPlanOffersRenewal() throws Exception {
        StartTest.signIn("0911000072", "Natnael Desta", "11");
        MainActivity main = (MainActivity) StartTest.start();
        // Opens the expired-plan screen directly rather than through the app's own routing, so
        // only the renew button's route to the payment screen is checked.
        main.navHost.getNavController().navigate(R.id.expiredPaymentFragment);
        StartTest.idle(1);
        assertNotNull(main.findViewById(R.id.payment_renew_btn));
        main.findViewById(R.id.payment_renew_btn).performClick();
        StartTest.idle(1);
        assertEquals(R.id.paymentFragment, HomeTest.destination(main));
    }
}
