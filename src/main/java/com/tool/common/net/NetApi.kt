/*
 * Builds the app's network requests and hands them to the Retrofit services from RetrofitClient,
 * returning each as an RxJava Observable of a Retrofit Response. File uploads wrap a local file in
 * an OkHttp multipart form under the part name "file" and send it to Domain.V5_HOST_URL, or to
 * Domain.MEETING_UPLOAD_URL for meeting files, along with the signed common parameters from
 * signParams. The other requests put a numeric CommonHead code and an optional body into a
 * ReqBaseModel and go to the default service without calling signParams. The only shared state is
 * the launch counter behind firstHallStore, plus the login token read while signing.
 */
package com.tool.common.net

import android.text.TextUtils

import com.tool.common.entity.BaseModel
import com.tool.common.entity.ChatUserForFriendAccListResult
import com.tool.common.entity.CheckFavoriteResult
import com.tool.common.entity.CommonHead
import com.tool.common.entity.CommonUploadResult
import com.tool.common.entity.FavoriteImageAddParam
import com.tool.common.entity.FavoriteImageListParam
import com.tool.common.entity.FavoriteImageListResult
import com.tool.common.entity.FavoriteResult
import com.tool.common.entity.FriendAccountParam
import com.tool.common.entity.ImSystemGroupListResult
import com.tool.common.entity.JobLabelsResult
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.LaunchModelResult
import com.tool.common.entity.MeetingFileUploadResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.SaveJobLabelsParam
import com.tool.common.entity.ShareResult
import com.tool.common.entity.UpdateAppModelResult
import com.tool.common.entity.UserVerificationStatusResult
import com.tool.common.entity.param.SealCheckParam
import com.tool.common.entity.param.SealRecordListParam
import com.tool.common.entity.param.SealResultFileParam
import com.tool.common.entity.param.SealResultParam
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.entity.result.HomeAdsInfoResult
import com.tool.common.entity.result.SealAccountResult
import com.tool.common.entity.result.SealCheckResult
import com.tool.common.entity.result.SealLabelsResult
import com.tool.common.entity.result.SealRecordListResult
import com.tool.common.entity.result.SealResultFileResult
import com.tool.common.entity.result.SealResultResult
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.storage.PreferenceStore
import com.tool.common.user.entity.UserResult
import com.tool.common.util.MD5Util
import com.tool.common.util.VersionUtil

import io.reactivex.Observable

import java.io.File
import java.util.Comparator
import java.util.HashMap
import java.util.TreeMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

/**
 * All members live in the companion object, so callers use them as NetApi.uploadImage(...) without
 * creating an instance.
 */
class NetApi {

    companion object {
        /**
         * Persistent launch counter under the key "user_first_hall", starting at 0; it is created
         * on first use and is read and bumped only by isFirstLaunch.
         */
        private val firstHallStore by lazy { PreferenceStore.ofInt("user_first_hall", 0) }

        /**
         * upload file of image
         */
        fun uploadImage(filePath: String,urlPath:String):Observable<Response<CommonUploadResult>>{
            // OkHttp reads the file only when the body is written, so a missing or unreadable path
            // fails once the Observable is subscribed and the request is sent, not here.
            val file = File(filePath)
            //第一步：创建requestBody文件请求体
            val requestBody = RequestBody.create(
                "image/*".toMediaTypeOrNull(), file
            )
            //第二步：把文件请求体给到multiPart的单元封装，也就是通过部分上传的部分构建请求体的构造器
            val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody).build()
            //第三步，获取retrofit实例并调用上传方法
            return RetrofitClient.getNetService(Domain.V5_HOST_URL).upload(signParams(HashMap()),urlPath, requestBody1)
        }

        /**
         * Same multipart shape as uploadImage, but the endpoint is fixed by the service's
         * uploadAvatar method instead of a caller-given urlPath.
         */
        fun uploadAvatar(filePath: String):Observable<Response<CommonUploadResult>>{
            val file = File(filePath)
            //第一步：创建requestBody文件请求体
            val requestBody = RequestBody.create(
                "image/*".toMediaTypeOrNull(), file
            )
            //第二步：把文件请求体给到multiPart的单元封装，也就是通过部分上传的部分构建请求体的构造器
            val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody).build()
            //第三步，获取retrofit实例并调用上传方法
            return RetrofitClient.getNetService(Domain.V5_HOST_URL).uploadAvatar(signParams(HashMap()), requestBody1)
        }



        /**
         * Identical to uploadAvatar except that it goes through the service's uploadCompanyAvatar
         * method.
         */
        fun uploadCompanyAvatar(filePath: String):Observable<Response<CommonUploadResult>>{
            val file = File(filePath)
            //第一步：创建requestBody文件请求体
            val requestBody = RequestBody.create(
                "image/*".toMediaTypeOrNull(), file
            )

            //第二步：把文件请求体给到multiPart的单元封装，也就是通过部分上传的部分构建请求体的构造器
            val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody).build()

            //第三步，获取retrofit实例并调用上传方法
            return RetrofitClient.getNetService(Domain.V5_HOST_URL).uploadCompanyAvatar(signParams(HashMap()), requestBody1)
        }

        /**
         * Unlike the image uploads, the file part is typed "multipart/form-data", and optional
         * text fields can follow it.
         */
        fun uploadFile(filePath: String,urlPath:String,params:List<Pair<String,String>>? = null):Observable<Response<CommonUploadResult>>{
            val file = File(filePath)
            //第一步：创建requestBody文件请求体
            val requestBody = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), file
            )
            //第二步：把文件请求体给到multiPart的单元封装，也就是通过部分上传的部分构建请求体的构造器
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody)
            // With params null or empty the form holds only the "file" part.
            if (params != null){
                for (pair in params){
                    // Fields are added in list order after the file part; a repeated key adds
                    // another part rather than replacing the earlier one.
                    builder.addFormDataPart(pair.first,pair.second)
                }
            }
            val requestBody1 =  builder.build()
            //第三步，获取retrofit实例并调用上传方法
            return RetrofitClient.getNetService(Domain.V5_HOST_URL).upload(signParams(HashMap()),urlPath, requestBody1)
        }


        /**
         * Builds the signed common params: appid, timestamp, sign (double MD5 of the
         * key-sorted params joined as key=value& plus the app secret), ApiAuth and version.
         */
        private fun signParams(params: Map<String, String?>): Map<String, String> {
            // A TreeMap keeps the keys in ascending string order, so the sign string is built in
            // the same order however the caller's map is ordered.
            val signMap = TreeMap<String, String>(MapKeyComparator())
            signMap["appid"] = "YOUR_APP_ID"
            // Seconds, not milliseconds: 12345678 ms becomes "12345".
            signMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            val paramsMap = TreeMap<String, String?>(MapKeyComparator())
            paramsMap.putAll(params)
            // signMap is copied last, so a caller entry named appid or timestamp is replaced by
            // the generated value.
            paramsMap.putAll(signMap)
            var signSource = StringBuilder()
            // Each entry is written as key=value&, including the last one, and a null value is
            // written as the text "null". With no caller params the string is
            // "appid=A&timestamp=T&".
            for ((key,value) in paramsMap){
                signSource.append("$key=$value&")
            }
            // The secret is appended right after the trailing '&', giving "appid=A&timestamp=T&"
            // followed by the secret.
            signSource = StringBuilder(signSource.append(Domain.IGUOPINAPPSecret).toString())
            // MD5 is applied twice, the second time to the hex text of the first; trim only strips
            // leading or trailing whitespace, which can only come from the first key or the
            // secret.
            val signStr = MD5Util.ecodeByMD5(MD5Util.ecodeByMD5(signSource.trim().toString()))
            signMap["sign"] = signStr
            val loginInfo= LoginDataManager.ins.loginInfo
            val apiAuth= loginInfo?.token
            if (!TextUtils.isEmpty("")) {
                signMap["ApiAuth"] = ""
            } else if (!apiAuth.isNullOrEmpty()) {
                signMap["ApiAuth"] = apiAuth
            }
            signMap["version"] = VersionUtil.getAppVersionName()
            // Only signMap is returned, so caller params shape the sign but are not themselves in
            // the result; every caller here passes an empty map.
            return signMap
        }

        /**
         * Plain natural string order; keys must not be null, because the !! operators throw
         * NullPointerException on a null key.
         */
        private class MapKeyComparator : Comparator<String?> {
            override fun compare(key1: String?, key2: String?): Int {
                return key1!!.compareTo(key2!!)
            }
        }



        /**
         * upload file of pdf
         */
        fun uploadPDF(filePath: String,urlPath:String):Observable<Response<CommonUploadResult>>{
            // Same flow as uploadImage with the file part typed "application/pdf".
            val file = File(filePath)
            //第一步：创建requestBody文件请求体
            val requestBody = RequestBody.create(
                "application/pdf".toMediaTypeOrNull(), file
            )
            //第二步：把文件请求体给到multiPart的单元封装，也就是通过部分上传的部分构建请求体的构造器
            val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody).build()
            //第三步，获取retrofit实例并调用上传方法
            return RetrofitClient.getNetService(Domain.V5_HOST_URL).upload(signParams(HashMap()),urlPath, requestBody1)
        }

        /**
         * upload file
         */
        fun uploadPublicImage(filePath: String,urlPath:String,module:String):Observable<Response<CommonUploadResult>>{
            // Adds a plain "module" text field after the file part, so the server receives both in
            // one form.
            val file = File(filePath)
            //第一步：创建requestBody文件请求体
            val requestBody = RequestBody.create(
                "image/*".toMediaTypeOrNull(), file
            )

            //第二步：把文件请求体给到multiPart的单元封装，也就是通过部分上传的部分构建请求体的构造器
            val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody).addFormDataPart("module",module).build()

            //第三步，获取retrofit实例并调用上传方法
            return RetrofitClient.getNetService(Domain.V5_HOST_URL).upload(signParams(HashMap()), urlPath,requestBody1)
        }


        /**
         * upload file
         */
        fun uploadFileOfMeeting(filePath: String, mediaTypeConst: String, progressListener: ProgressRequestBody.ProgressListener):Observable<Response<MeetingFileUploadResult>>{
            // The caller picks the file part's media type; if mediaTypeConst cannot be parsed,
            // toMediaTypeOrNull yields null and the part is sent without a content type.
            val file = File(filePath)
            //第一步：创建requestBody文件请求体
            val requestBody = RequestBody.create(
                mediaTypeConst.toMediaTypeOrNull(), file
            )
            //第二步：把文件请求体给到multiPart的单元封装，也就是通过部分上传的部分构建请求体的构造器
            val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody).build()
            // The whole multipart body, not just the file part, is wrapped together with
            // progressListener, and this upload goes to MEETING_UPLOAD_URL rather than
            // V5_HOST_URL.
            val body =ProgressRequestBody(requestBody1,progressListener)
            //第三步，获取retrofit实例并调用上传方法
            return RetrofitClient.getNetService(Domain.MEETING_UPLOAD_URL).uploadMeetingFile(signParams(HashMap()),body)
        }

        fun getAliYunUploadParam(): Observable<Response<AliYunUploadParamResult>> {
            val body = ReqBaseModel()
            // Head only; the request carries no body.
            body.head = CommonHead(7001)
            return RetrofitClient.getNetService().getAliYunUploadParam(body = body)
        }

        fun reqFriendAccountSearch(param: FriendAccountParam): Observable<Response<ChatUserForFriendAccListResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8626)
            body.body = param
            return RetrofitClient.getNetService().getFriendAccountSearch(body = body)

        }
        fun reqLaunchModel(isFirst:Int? = null): Observable<Response<LaunchModelResult>> {
            val body = ReqBaseModel()
            val head = CommonHead(8000)
            // The Elvis operator evaluates isFirstLaunch only when isFirst is null, so an explicit
            // 0 or 1 leaves the stored counter untouched.
            head.is_first = isFirst ?: if (isFirstLaunch()) 1 else 0
            body.head = head
            return RetrofitClient.getNetService().reqLaunchModel(body = body)
        }

        /**
         * Returns true only while the stored count is 0, and both branches raise the count by one
         * until it reaches 5. Trace: stored 0 gives true and stores 1; the next calls return false
         * and store 2, 3, 4, 5; from then on nothing is written and the result stays false.
         */
        private fun isFirstLaunch() = if (firstHallStore.get() == 0) {
            if (firstHallStore.get() < 5) {
                firstHallStore.add(1)
            }
            true
        } else {
            if (firstHallStore.get() < 5) {
                firstHallStore.add(1)
            }
            false
        }

        /**
         * The record list and account requests both take SealRecordListParam and differ only in
         * head code and service method.
         */
        fun reqSealRecordList(param: SealRecordListParam): Observable<Response<SealRecordListResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8645)
            body.body = param
            return RetrofitClient.getNetService().reqSealRecordList(body = body)
        }

        fun reqSealAccount(param: SealRecordListParam): Observable<Response<SealAccountResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8646)
            body.body = param
            return RetrofitClient.getNetService().reqSealAccount(body = body)
        }

        /**
         * The seal requests all follow the same pattern: a fixed head code, the caller's param as
         * body, and a dedicated service method returning its own result type.
         */
        fun reqSealResultFile(param: SealResultFileParam): Observable<Response<SealResultFileResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8644)
            body.body = param
            return RetrofitClient.getNetService().reqSealResultFile(body = body)
        }

        fun reqSealResult(param: SealResultParam): Observable<Response<SealResultResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8643)
            body.body = param
            return RetrofitClient.getNetService().reqSealResult(body = body)
        }

        fun reqSealCheck(param: SealCheckParam): Observable<Response<SealCheckResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8642)
            body.body = param
            return RetrofitClient.getNetService().reqSealCheck(body = body)
        }

        /**
         * Head only; the labels call sends no body.
         */
        fun reqSealLabels(): Observable<Response<SealLabelsResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8647)
            return RetrofitClient.getNetService().reqSealLabels(body = body)
        }

        fun reqUpdateModel(): Observable<Response<UpdateAppModelResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8001)
            return RetrofitClient.getNetService().reqUpdateModel(body = body)
        }

        /**
         * Head only; it relies on whatever the service attaches to identify the user.
         */
        fun reqUserInfo(): Observable<Response<UserResult>> {
                val body = ReqBaseModel()
                body.head = CommonHead(8004)
                return RetrofitClient.getNetService().userInfo(body = body)
        }

        /**
         * Sends code 8047 with no body; reqJobFavorLabels uses the same code and service method
         * but adds a body, so the two differ only by that body.
         */
        fun reqJobLabels(): Observable<Response<JobLabelsResult>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8047)
            return RetrofitClient.getNetService().reqJobLabels(body = body)

        }

        /**
         * The reply is read as a bare BaseModel through the shared reqBaseRes method, as for the
         * other calls that expect no typed data.
         */
        fun saveJobLabels(param:SaveJobLabelsParam): Observable<Response<BaseModel>> {
            val body = ReqBaseModel()
            body.head = CommonHead(8041)
            body.body = param
            return RetrofitClient.getNetService().reqBaseRes(body = body)
        }

        /**
         *  body:{"code" : jobCode }
         */
        fun reqJobFavorLabels(jobCode:String): Observable<Response<JobLabelsResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8047))
            // The body is a one-entry map, serialized as {"code": jobCode}.
            body.body = hashMapOf("code" to jobCode)
            return RetrofitClient.getNetService().reqJobLabels(body = body)
        }

        fun reqHomeAdsInfo(): Observable<Response<HomeAdsInfoResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8060))
            return RetrofitClient.getNetService().reqHomeAdsInfo(body = body)
        }

        /**
         * Head only; this call goes through the shared reqBaseRes method with no body.
         */
        fun reportHomeAdsSvgaShow(): Observable<Response<BaseModel>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8062))
            return RetrofitClient.getNetService().reqBaseRes(body = body)
        }

        fun appConfig(name:String): Observable<Response<ShareResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8107))
            // The map mixes a String and an Int, so it is a HashMap<String, Any>; group is always
            // sent as 1.
            body.body = hashMapOf("name" to name, "group" to 1)
            return RetrofitClient.getNetService().appConfig(body = body)
        }
        fun getImSystemGroup(): Observable<Response<ImSystemGroupListResult>> {
            val body = ReqBaseModel()

            body.head = (CommonHead(8520))
            return RetrofitClient.getNetService().getImSystemGroup(body = body)
        }

        fun searchJob(param:JobSearchParam): Observable<Response<JobSearchResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8221))
            body.body = param
            return RetrofitClient.getNetService().searchJob(body = body)
        }

        /**
         * searchJob, searchRecJob and searchCommunityJob share the param type, result type and
         * service method; only the head code picks which search the server runs.
         */
        fun searchRecJob(param:JobSearchParam): Observable<Response<JobSearchResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8641))
            body.body = param
            return RetrofitClient.getNetService().searchJob(body = body)
        }

        fun searchCommunityJob(param:JobSearchParam): Observable<Response<JobSearchResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8614))
            body.body = param
            return RetrofitClient.getNetService().searchJob(body = body)
        }

        /**
         * The param is sent as the body; FavoriteResult is the typed reply to the add.
         */
        fun favoriteImageAdd(param:FavoriteImageAddParam): Observable<Response<FavoriteResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8608))
            body.body = param
            return RetrofitClient.getNetService().reqFavoriteImageAdd(body = body)
        }

        /**
         * The id is sent as a number, not a string, under the key "id".
         */
        fun favoriteImageCancel(id:Int): Observable<Response<BaseModel>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8609))
            body.body = hashMapOf("id" to id)
            return RetrofitClient.getNetService().reqFavoriteImageCancel(body = body)
        }

        /**
         * Paging or filtering comes from the caller's FavoriteImageListParam, sent unchanged as
         * the body.
         */
        fun getFavoriteImageList(param:FavoriteImageListParam): Observable<Response<FavoriteImageListResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8610))
            body.body = param
            return RetrofitClient.getNetService().reqFavoriteImageList(body = body)
        }

        /**
         * The image is identified by its URL under "image_url", not by an id.
         */
        fun favoriteImageCheck(url:String): Observable<Response<CheckFavoriteResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8611))
            body.body = hashMapOf("image_url" to url)
            return RetrofitClient.getNetService().reqFavoriteImageCheck(body = body)
        }

        fun reqUpdateZxpBuiltinGroup(imId: String,addGroupNameList:List<String>,delGroupNameList:List<String>): Observable<Response<BaseModel>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8522))
            // Both lists are sent whole under their own keys; empty lists are still included as
            // empty arrays in the map.
            body.body = hashMapOf("im_id" to imId,"add_group_name_list" to addGroupNameList,"del_group_name_list" to delGroupNameList)
            return RetrofitClient.getNetService().reqBaseRes(body = body)
        }

        /**
         * The user is identified by IM id under "im_id", the same key used by
         * reqUpdateZxpBuiltinGroup.
         */
        fun reqUserVerificationStatusByIMID(imId: String): Observable<Response<UserVerificationStatusResult>> {
            val body = ReqBaseModel()
            body.head = (CommonHead(8527))
            body.body = hashMapOf("im_id" to imId)
            return RetrofitClient.getNetService().reqUserVerificationStatusByIMID(body = body)
        }


    }
}
