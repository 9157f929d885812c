/*
 * Runs DynamicCommentPicUploadHelper.uploadImage on a small cached file, using a grant that lacks
 * a bucket name. It checks that the listener's onFail receives the helper's message.
 */
package com.norvozo.module_community.helper;

import static org.junit.Assert.assertEquals;

import com.luck.picture.lib.entity.LocalMedia;
import com.norvozo.app.ServerStandIn;
import com.tool.common.entity.UploadFileEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A comment's picture: an upload grant (action 7001) that names no bucket ends the upload with
 * the failure its sender shows, instead of leaving the comment unsent and unanswered.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPicUploadTest {

    @Test
    public void grantWithoutBucketReportsTheFailure() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // This reply has keys, a token and an endpoint but no ossBucketName, unlike a full
            // grant; the endpoint is the address in the norvozo.server property.
            server.reply(7001, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessKeyId\":\"id\",\"accessKeySecret\":\"secret\","
                    + "\"securityToken\":\"token\",\"ossEndpoint\":\"" + System.getProperty("norvozo.server") + "\"}}");
            File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "comment.jpg");
            // The file holds 1000 bytes, and nothing checks their content.
            Files.write(pic.toPath(), new byte[1000]);
            List<String> failures = new ArrayList<>();
            new DynamicCommentPicUploadHelper().uploadImage(
                    LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), pic.getPath()),
                    new DynamicCommentPicUploadHelper.UploadListener() {
                        // Success is not recorded, so only an onFail call can end the wait below.
                        @Override
                        public void onSuccess(UploadFileEntity file) {
                        }

                        @Override
                        public void onFail(String msg) {
                            failures.add(msg);
                        }
                    });
            ServerStandIn.await(() -> !failures.isEmpty());
            // Only the first reported failure is compared.
            assertEquals("获取上传参数失败", failures.get(0));
        }
    }
}
