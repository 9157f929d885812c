/*
 * Uploads local files (avatars, company avatars, generic files, meeting files, images, public
 * images and PDFs) through NetApi and reports each batch as a bolts Task of upload infos. Every
 * public method follows the same path. An empty path list fails the task at once. Otherwise each
 * path becomes its own request on the io scheduler, and the requests run concurrently through
 * flatMap. Their responses are gathered into one list on the main thread, responses without data
 * are filtered out, and the rest completes the task. All subscriptions go into one shared
 * CompositeDisposable, so cancel() aborts every pending batch at once.
 */
package com.tool.common.net;

import android.util.Log;

import androidx.annotation.NonNull;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.tool.common.entity.CommonUploadFileInfo;
import com.tool.common.entity.CommonUploadResult;
import com.tool.common.entity.MeetingFileUploadFileInfo;
import com.tool.common.entity.MeetingFileUploadResult;
import com.tool.common.util.optional.FluentIterable;
import com.tool.common.util.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Pair;

import retrofit2.Response;

/**
 * 用于上传图片、文件的对象
 */
public class CommonUploadManager {

    /**
     * An eagerly created singleton whose disposables are shared by every caller.
     */
    private static final CommonUploadManager instance = new CommonUploadManager();

    /**
     * TaskCompletionSource.setError takes an Exception, so an Error or any other non-Exception
     * Throwable is wrapped in a RuntimeException.
     */
    private static Exception toException(Throwable totalError) {
        return totalError instanceof Exception ? (Exception)totalError : new RuntimeException(totalError);
    }

    private static ObservableSource<Response<CommonUploadResult>> uploadAvatarRequest(String path) {
        // onErrorReturn turns a failed request into the Response built by RxJavaUtilsKt.eResponse,
        // so one failing path doesn't end the whole batch. Such a response is kept later only if
        // it still carries data.
        return NetApi.Companion.uploadAvatar(path)
                .onErrorReturn((URL) -> {return RxJavaUtilsKt.eResponse(URL);})
                .subscribeOn(Schedulers.io());
    }

    private static void setAvatarResults(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, List<Response<CommonUploadResult>> results) throws Exception {
        // Responses that lack data are dropped, not reported, so the result can be shorter than
        // the path list. Three paths with one upload lacking data yield a list of two, and if no
        // response carries data the task still succeeds with an empty list.
        FluentIterable<CommonUploadFileInfo> data = FluentIterable.of(results)
                .filter((res) -> {return hasAvatarData(res);})
                .map(Response::body)
                .map(CommonUploadResult::getData);

        List<CommonUploadFileInfo> result = data.toList();
        // setResult is reached on the main thread, because observeOn comes before toList in the
        // public method.
        tcs.setResult(result);
    }

    private static Boolean hasAvatarData(Response<CommonUploadResult> res) {
        // True only when the response, its body and the body's data are all non-null. The same
        // test is repeated for every upload kind below.
        CommonUploadFileInfo result = Optional.ofNullable(res).map(Response::body).map(CommonUploadResult::getData).orElse(null);
        return result != null;
    }

    private static void setAvatarError(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, Throwable err) throws Exception {
        // Reached only for errors that escape onErrorReturn, such as a null element in the path
        // list or an exception thrown while building a request.
        tcs.setError(toException(err));
    }

    /**
     * Same shape as uploadAvatarRequest, but against NetApi.uploadCompanyAvatar.
     */
    private static ObservableSource<Response<CommonUploadResult>> uploadCompanyAvatarRequest(String path) {
        return NetApi.Companion.uploadCompanyAvatar(path)
                .onErrorReturn((err) -> {return RxJavaUtilsKt.eResponse(err);})
                .subscribeOn(Schedulers.io());
    }

    private static void setCompanyAvatarResults(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, List<Response<CommonUploadResult>> results) throws Exception {
        // Filters exactly as setAvatarResults does; only the request feeding it differs.
        FluentIterable<CommonUploadFileInfo> data = FluentIterable.of(results)
                .filter((sid) -> {return hasCompanyAvatarData(sid);})
                .map(Response::body)
                .map(CommonUploadResult::getData);

        List<CommonUploadFileInfo> result = data.toList();
        tcs.setResult(result);
    }

    private static Boolean hasCompanyAvatarData(Response<CommonUploadResult> res) {
        CommonUploadFileInfo result = Optional.ofNullable(res).map(Response::body).map(CommonUploadResult::getData).orElse(null);
        return result != null;
    }

    private static void setCompanyAvatarError(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, Throwable err) throws Exception {
        tcs.setError(toException(err));
    }

    /**
     * The parameters reach NetApi in a different order: path first, then type and the extra
     * key/value pairs, which are passed unchanged for every path in the batch.
     */
    private static ObservableSource<Response<CommonUploadResult>> uploadFileRequest(String type, List<Pair<String, String>> params, String path) {
        return NetApi.Companion.uploadFile(path, type, params)
                .onErrorReturn((err) -> {return RxJavaUtilsKt.eResponse(err);})
                .subscribeOn(Schedulers.io());
    }

    /**
     * Used only by uploadFile. An empty result means no response carried data.
     */
    private static void setFileResults(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, List<Response<CommonUploadResult>> results) throws Exception {
        FluentIterable<CommonUploadFileInfo> data = FluentIterable.of(results)
                .filter((sid) -> {return hasFileData(sid);})
                .map(Response::body)
                .map(CommonUploadResult::getData);

        List<CommonUploadFileInfo> result = data.toList();
        tcs.setResult(result);
    }

    private static Boolean hasFileData(Response<CommonUploadResult> res) {
        CommonUploadFileInfo result = Optional.ofNullable(res).map(Response::body).map(CommonUploadResult::getData).orElse(null);
        return result != null;
    }

    private static void setFileError(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, Throwable err) throws Exception {
        tcs.setError(toException(err));
    }

    /**
     * questionId receives the dir argument of uploadFileOfMeeting.
     */
    private static ObservableSource<Response<MeetingFileUploadResult>> uploadFileOfMeetingRequest(String questionId, String path) {
        return NetApi.Companion.uploadFileOfMeeting(path, questionId, (cur,total)->{
            // The percentage is computed in long arithmetic before the int cast: 512 of 2048 bytes
            // gives 51200 / 2048 = 25. Progress is only logged and is never passed to the caller's
            // task.
            int progress = (int) ((cur * 100) / total);
            Log.d("=========","uploadFileOfMeeting progress："+progress+"%");
        })
                .onErrorReturn((err) -> {return RxJavaUtilsKt.eResponse(err);})
                .subscribeOn(Schedulers.io());
    }

    private static void setMeetingFileResults(TaskCompletionSource<List<MeetingFileUploadFileInfo>> tcs, List<Response<MeetingFileUploadResult>> results) throws Exception {
        // Same filter as the other kinds, but over MeetingFileUploadResult, so the task carries
        // MeetingFileUploadFileInfo items.
        FluentIterable<MeetingFileUploadFileInfo> data = FluentIterable.of(results)
                .filter((sid) -> {return hasMeetingFileData(sid);})
                .map(Response::body)
                .map(MeetingFileUploadResult::getData);

        List<MeetingFileUploadFileInfo> result = data.toList();
        tcs.setResult(result);
    }

    private static Boolean hasMeetingFileData(Response<MeetingFileUploadResult> res) {
        MeetingFileUploadFileInfo result = Optional.ofNullable(res).map(Response::body).map(MeetingFileUploadResult::getData).orElse(null);
        return result != null;
    }

    private static void setMeetingFileError(TaskCompletionSource<List<MeetingFileUploadFileInfo>> tcs, Throwable err) throws Exception {
        tcs.setError(toException(err));
    }

    /**
     * Used by the uploadImages overload that takes only a directory. It keeps each response whose
     * body has data, in the order the uploads finished.
     */
    private static void setImageResults(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, List<Response<CommonUploadResult>> results) throws Exception {
        FluentIterable<CommonUploadFileInfo> data = FluentIterable.of(results)
                .filter((sid) -> {return hasImageData(sid);})
                .map(Response::body)
                .map(CommonUploadResult::getData);

            List<CommonUploadFileInfo> result = data.toList();
            tcs.setResult(result);
    }

    private static Boolean hasImageData(Response<CommonUploadResult> res) {
        CommonUploadFileInfo result = Optional.ofNullable(res).map(Response::body).map(CommonUploadResult::getData).orElse(null);
        return result != null;
    }

    private static void setImageError(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, Throwable err) throws Exception {
        tcs.setError(toException(err));
    }

    /**
     * The argument order shifts twice. uploadImages passes isPublic, dir and the path as path1,
     * path2 and path, and this method forwards them to NetApi as path, path1, path2, which means
     * path, isPublic, dir.
     */
    private static ObservableSource<Response<CommonUploadResult>> uploadPublicImageRequest(String path1, String path2, String path) {
        return NetApi.Companion.uploadPublicImage(path, path1, path2)
                .onErrorReturn((URL) -> {return RxJavaUtilsKt.eResponse(URL);})
                .subscribeOn(Schedulers.io());
    }

    private static void setPublicImageResults(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, List<Response<CommonUploadResult>> results) throws Exception {
        FluentIterable<CommonUploadFileInfo> data = FluentIterable.of(results)
                .filter((sid) -> {return hasPublicImageData(sid);})
                .map(Response::body)
                .map(CommonUploadResult::getData);

        List<CommonUploadFileInfo> result = data.toList();
        tcs.setResult(result);
    }

    private static Boolean hasPublicImageData(Response<CommonUploadResult> res) {
        CommonUploadFileInfo result = Optional.ofNullable(res).map(Response::body).map(CommonUploadResult::getData).orElse(null);
        return result != null;
    }

    private static void setPublicImageError(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, Throwable err) throws Exception {
        tcs.setError(toException(err));
    }

    /**
     * The path goes first and dir second to NetApi.uploadImage.
     */
    private static ObservableSource<Response<CommonUploadResult>> uploadImageRequest(String dir, String path) {
        return NetApi.Companion.uploadImage(path,dir)
                .onErrorReturn((URL) -> {return RxJavaUtilsKt.eResponse(URL);})
                .subscribeOn(Schedulers.io());
    }

    /**
     * PDF uploads reuse the CommonUploadResult shape and go through NetApi.uploadPDF with the path
     * first.
     */
    private static ObservableSource<Response<CommonUploadResult>> uploadPdfRequest(String dir, String path) {
        return NetApi.Companion.uploadPDF(path,dir)
                .onErrorReturn((URL) -> {return RxJavaUtilsKt.eResponse(URL);})
                .subscribeOn(Schedulers.io());
    }
    private static void setPdfResults(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, List<Response<CommonUploadResult>> results) throws Exception {
        FluentIterable<CommonUploadFileInfo> data = FluentIterable.of(results)
                .filter((sid) -> {return hasPdfData(sid);})
                .map(Response::body)
                .map(CommonUploadResult::getData);

        List<CommonUploadFileInfo> result = data.toList();
        tcs.setResult(result);
    }

    private static Boolean hasPdfData(Response<CommonUploadResult> res) {
        CommonUploadFileInfo result = Optional.ofNullable(res).map(Response::body).map(CommonUploadResult::getData).orElse(null);
        return result != null;
    }

    private static void setPdfError(TaskCompletionSource<List<CommonUploadFileInfo>> tcs, Throwable err) throws Exception {
        tcs.setError(toException(err));
    }

    /**
     * Holds every batch subscribed so far. cancel() disposes them, and doOnDispose then marks each
     * unfinished task as cancelled.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CommonUploadManager() {
    }

    public static CommonUploadManager getInstance() {
        return instance;
    }

    public void cancel() {
        // Uses clear() rather than dispose(), so the composite stays usable and later uploads can
        // still be added to it.
        disposables.clear();
    }

    public Task<List<CommonUploadFileInfo>> uploadAvatar(@NonNull List<String> paths) {
        TaskCompletionSource<List<CommonUploadFileInfo>> tcs = new TaskCompletionSource<>();

        // An empty list fails the task rather than yielding an empty result list.
        if (paths.isEmpty()) {
            tcs.setError(new RuntimeException("invalid params: 文件为空"));
            return tcs.getTask();
        }

        // flatMap subscribes to all the requests at once and emits in completion order, so the
        // result list follows which upload finished first, not the order of the paths. observeOn
        // sits before toList, so the collecting and both subscribe callbacks run on the main
        // thread.
        Disposable disposable = Observable.fromIterable(paths)
                .flatMap((URL) -> {return uploadAvatarRequest(URL);})
                .observeOn(AndroidSchedulers.mainThread())
                .toList().toObservable()
                .doOnDispose(() -> tcs.trySetCancelled())
                .subscribe((sid) -> {setAvatarResults(tcs, sid);}, (err) -> {setAvatarError(tcs, err);});

        // Kept so that cancel() can reach it. The returned task completes from the subscribe
        // callbacks or is cancelled through doOnDispose, which uses trySetCancelled so that a task
        // that has already finished is left as it is.
        disposables.add(disposable);
        return tcs.getTask();
    }

    /**
     * Same flow as uploadAvatar, using the company avatar request and result helpers.
     */
    public Task<List<CommonUploadFileInfo>> uploadCompanyAvatar(@NonNull List<String> paths) {
        TaskCompletionSource<List<CommonUploadFileInfo>> tcs = new TaskCompletionSource<>();

        if (paths.isEmpty()) {
            tcs.setError(new RuntimeException("invalid params: 文件为空"));
            return tcs.getTask();
        }

        Disposable disposable = Observable.fromIterable(paths)
                .flatMap((sid) -> {return uploadCompanyAvatarRequest(sid);})
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doOnDispose(() -> tcs.trySetCancelled())
                .subscribe((sid) -> {setCompanyAvatarResults(tcs, sid);}, (sid) -> {setCompanyAvatarError(tcs, sid);});

        disposables.add(disposable);
        return tcs.getTask();
    }

    /**
     * dir is sent as the request type, and params go along with each path.
     */
    public Task<List<CommonUploadFileInfo>> uploadFile(@NonNull List<String> paths, String dir, List<Pair<String, String>> params) {
        TaskCompletionSource<List<CommonUploadFileInfo>> tcs = new TaskCompletionSource<>();

        if (paths.isEmpty()) {
            tcs.setError(new RuntimeException("invalid params: 文件为空"));
            return tcs.getTask();
        }


        // Each path gets its own request, and every request shares the same dir and params.
        Disposable disposable = Observable.fromIterable(paths)
                .flatMap((path) -> {return uploadFileRequest(dir, params, path);})
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doOnDispose(() -> tcs.trySetCancelled())
                .subscribe((res) -> {setFileResults(tcs, res);}, (err) -> {setFileError(tcs, err);});


        disposables.add(disposable);
        return tcs.getTask();
    }

    /**
     * Same flow, typed for meeting uploads; dir is passed on as the question id.
     */
    public Task<List<MeetingFileUploadFileInfo>> uploadFileOfMeeting(@NonNull List<String> paths, String dir) {
        TaskCompletionSource<List<MeetingFileUploadFileInfo>> tcs = new TaskCompletionSource<>();

        if (paths.isEmpty()) {
            tcs.setError(new RuntimeException("invalid params: 文件为空"));
            return tcs.getTask();
        }


        Disposable disposable = Observable.fromIterable(paths)
                .flatMap((path) -> {return uploadFileOfMeetingRequest(dir,  path);})
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doOnDispose(() -> tcs.trySetCancelled())
                .subscribe((res) -> {setMeetingFileResults(tcs, res);}, (err) -> {setMeetingFileError(tcs, err);});


        disposables.add(disposable);
        return tcs.getTask();
    }


    /**
     * Overload without isPublic: each path goes through uploadImageRequest with dir.
     */
    public Task<List<CommonUploadFileInfo>> uploadImages(@NonNull List<String> paths, String dir) {
        TaskCompletionSource<List<CommonUploadFileInfo>> tcs = new TaskCompletionSource<>();

        if (paths.isEmpty()) {
            tcs.setError(new RuntimeException("invalid params: 文件为空"));
            return tcs.getTask();
        }

        Disposable disposable = Observable.fromIterable(paths)
                .flatMap((sid) -> {return uploadImageRequest(dir,sid);})
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doOnDispose(() -> tcs.trySetCancelled())
                .subscribe((res) -> {setImageResults(tcs, res);}, (err) -> {setImageError(tcs, err);});


        disposables.add(disposable);
        return tcs.getTask();
    }


    /**
     * Same flow as uploadImages, sending each path through uploadPdfRequest and then
     * setPdfResults.
     */
    public Task<List<CommonUploadFileInfo>> uploadPDF(@NonNull List<String> paths, String dir) {
        TaskCompletionSource<List<CommonUploadFileInfo>> tcs = new TaskCompletionSource<>();

        if (paths.isEmpty()) {
            tcs.setError(new RuntimeException("invalid params: 文件为空"));
            return tcs.getTask();
        }

        Disposable disposable = Observable.fromIterable(paths)
                .flatMap((sid) -> {return uploadPdfRequest(dir,sid);})
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doOnDispose(() -> tcs.trySetCancelled())
                .subscribe((res) -> {setPdfResults(tcs, res);}, (err) -> {setPdfError(tcs, err);});


        disposables.add(disposable);
        return tcs.getTask();
    }

    /**
     * Overload with isPublic: each path goes through uploadPublicImageRequest, and the results
     * through setPublicImageResults.
     */
    public Task<List<CommonUploadFileInfo>> uploadImages(@NonNull List<String> paths, String isPublic, String dir) {
        TaskCompletionSource<List<CommonUploadFileInfo>> tcs = new TaskCompletionSource<>();

        if (paths.isEmpty()) {
            tcs.setError(new RuntimeException("invalid params: 文件为空"));
            return tcs.getTask();
        }

        Disposable disposable = Observable.fromIterable(paths)
                .flatMap((sid) -> {return uploadPublicImageRequest(isPublic,dir,sid);})
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .doOnDispose(() -> tcs.trySetCancelled())
                .subscribe((res) -> {setPublicImageResults(tcs, res);}, (err) -> {setPublicImageError(tcs, err);});


        disposables.add(disposable);
        return tcs.getTask();
    }

}
