/*
 * Drives the login screens under Robolectric against a ServerStandIn. Each call's reply JSON is
 * written under its replies folder at api/<call>.json, and the requests it recorded are read back
 * to check what was posted. The first test chains two activities: it builds the code screen from
 * the exact intent the login screen started, so the event extra from the first reply reaches the
 * second screen. The bodies helper filters the recorded requests by path. Login state lives in the
 * shared LoginDataManager singleton, so it is cleared in finally and does not carry into other
 * tests.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older login by SMS code: the login screen, switched to code login, posts the phone to the
 * server (send_login_sms_code) and opens the code screen with the event of the reply; the six
 * digits typed there are posted with the phone (login_by_phone_code), the token of the reply is
 * kept as the app's login and the app's first screen opens again. The code screen of the login by
 * code (type 4) sends the code again once its countdown is over.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    @Test
    public void phoneAndCodeLogTheUserIn() throws Exception {
        // A start after consent: YBApplication then makes the chat helper that the login screen asks.
        new DemoHXSDKHelper().onInit(RuntimeEnvironment.getApplication());
        // Try-with-resources closes the server even when an assertion fails. Both reply files are
        // written before the screen is built, so they are in place before the clicks that post.
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // Files.write creates no folders, so api/ is made first. If the folder already exists,
            // mkdirs only returns false.
            new File(server.replies, "api").mkdirs();
            Files.write(new File(server.replies, "api/send_login_sms_code.json").toPath(),
                    "{\"code\":\"1\",\"msg\":\"ok\",\"data\":{\"event\":\"login\"}}".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(server.replies, "api/login_by_phone_code.json").toPath(),
                    "{\"code\":\"1\",\"msg\":\"ok\",\"data\":{\"user_id\":\"9\",\"token\":\"token-9\"}}".getBytes(StandardCharsets.UTF_8));

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Switching to code login comes first, so the later tvlogin_btn click takes the
            // code-login path this test checks.
            login.findViewById(R.id.dynamic_verification_code).performClick();
            ((EditText) login.findViewById(R.id.edit_phone)).setText("13800138000");
            ((EditText) login.findViewById(R.id.edit_86)).setText("86");
            login.findViewById(R.id.tvlogin_btn).performClick();
            // await polls the condition until the login screen has queued its next activity. peek
            // leaves that intent in place for getNextStartedActivity below.
            ServerStandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);

            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(Dynamic_Verification_Code.class.getName(), next.getComponent().getClassName());
            assertEquals("login", next.getStringExtra("event"));
            // bodies keeps request order, so get(0) is the first send_login_sms_code post. The
            // body holds key=value pairs, hence the mobile=13800138000 fragment.
            assertTrue(bodies(server, "/api/send_login_sms_code").get(0).contains("mobile=13800138000"));

            // Building the code screen from the intent that was started carries its event extra
            // over.
            Dynamic_Verification_Code codeScreen = Robolectric.buildActivity(Dynamic_Verification_Code.class, next).setup().get();
            // The verification view's first child holds the six digit boxes. Filling them with 1
            // to 6 gives the code 123456 that the last assertion looks for. Nothing is clicked
            // afterwards, so filling the digits is expected to post the login by itself.
            ViewGroup digits = (ViewGroup) ((ViewGroup) codeScreen.findViewById(R.id.verificationcodeview)).getChildAt(0);
            for (int i = 0; i < 6; i++) ((EditText) digits.getChildAt(i)).setText(String.valueOf(i + 1));
            ServerStandIn.await(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);

            // The started intent is checked only by its action, not by its component.
            assertEquals(Intent.ACTION_MAIN, shadowOf(codeScreen).getNextStartedActivity().getAction());
            assertEquals("token-9", LoginDataManager.Companion.getIns().getLoginInfo().getToken());
            String sent = bodies(server, "/api/login_by_phone_code").get(0);
            // sent is also the assertion's message, so a failure prints the whole posted body.
            assertTrue(sent, sent.contains("LoginName=13800138000") && sent.contains("Code=123456"));
        } finally {
            // This runs even when an assertion fails, so the token-9 login never leaks into the
            // next test.
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    @Test
    public void theCodeLoginScreenSendsTheCodeAgainAfterTheCountdown() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            new File(server.replies, "api").mkdirs();
            Files.write(new File(server.replies, "api/send_verify_code.json").toPath(),
                    "{\"code\":\"1\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            // code_type 4 selects the screen's code-login mode. The test relies on the countdown
            // starting as soon as the screen opens.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dynamic_Verification_Code.class)
                    .putExtra("phone", "13800138000").putExtra("code_type", "4");
            Dynamic_Verification_Code codeScreen = Robolectric.buildActivity(Dynamic_Verification_Code.class, intent).setup().get();
            // Idling the main looper for 61 seconds moves Robolectric's clock past the countdown.
            // A countdown longer than that would leave the button text unchanged and fail the next
            // assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            TextView send = codeScreen.findViewById(R.id.tvlogin_btn);
            String again = codeScreen.getString(R.string.str_send_again);
            assertEquals(again, send.getText().toString());
            send.performClick();
            // The resend counts as done once the button text changes away from str_send_again.
            // Only then is the recorded request read.
            ServerStandIn.await(() -> !again.contentEquals(send.getText()));
            assertTrue(bodies(server, "/api/send_verify_code").get(0).contains("13800138000"));
        }
    }

    /**
     * optString gives an empty string for a missing key, so a request with no path never matches,
     * and one with no body yields an empty string instead of throwing.
     */
    private static List<String> bodies(ServerStandIn server, String path) throws Exception {
        return server.requests().stream().filter(r -> path.equals(r.optString("path")))
                .map(r -> r.optString("body")).collect(Collectors.toList());
    }
}
