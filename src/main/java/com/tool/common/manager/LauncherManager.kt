/*
 * Keeps the client launch configuration fetched from the server and derives values from it, with
 * built-in fallbacks. reqLaunchModel fetches it off the main thread and hands a successful body's
 * data to saveLaunchInfo. saveLaunchInfo caches the data in memory, pushes role and live info into
 * the login managers for a logged-in user, and writes it to the default Pickle under one key.
 * Readers go through getLaunchModel, which prefers memory and falls back to storage, so values are
 * available before the first fetch; latestUpdateModel reads memory only.
 */
package com.tool.common.manager

import android.annotation.SuppressLint
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.LaunchModel
import com.tool.common.entity.LaunchModelResult
import com.tool.common.entity.LoginPageData
import com.tool.common.entity.UpdateAppModel
import com.tool.common.login.manager.LivePolyvInfoManager
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.AppRouterService
import com.tool.common.storage.config.Pickles
import com.tool.common.util.optional.Action1
import retrofit2.Response

class LauncherManager
/**
 * 构造
 */
private constructor() {
    // Initialising this holder creates the single instance, and companion ins reads it, so every
    // caller shares one LauncherManager.
    private object SingletonHolder {
        val INSTANCE: LauncherManager = LauncherManager()
    }

    /**
     * 最新安装包信息实体类
     */
    private var launchModelInMemory: LaunchModel? = null

    /** The property form of getLaunchModel(): memory first, then the stored one. */
    val launchModel: LaunchModel?
        @JvmName("launchModelOrStored") get() = getLaunchModel()

    // Built anew on each read, so callers may change the result freely; the texts are fixed HTML
    // snippets and do not come from any fetched model.
    val defaultLoginPageData: LoginPageData
        get() {
            val data = LoginPageData()
            data.login_msg1 =
                "已阅读并同意<a target='_blank' href='https://www.portal.example/doc/info?channel_alias=User_Service'>《示例用户服务协议》</a>和<a target='_blank' href='https://www.portal.example/doc/info?channel_alias=Privacy_Policy'>《隐私政策》</a>"
            data.login_msg2 =
                "为了保障您的合法权益，请您阅读并同意<a target='_blank' href='https://www.portal.example/doc/info?channel_alias=User_Service'>《示例用户服务协议》</a>和<a target='_blank' href='https://www.portal.example/doc/info?channel_alias=Privacy_Policy'>《隐私政策》</a>"
            data.service_msg =
                "<p>服务热线： <a href='tel:010-00000000'>010-00000000</a></p><p>服务热线工作时间：工作日9:00-11:30 13:15-17:30</p><p><a target='_blank' href='https://www.portal.example/doc/info?id=10'>人力资源服务许可证</a> | 营业执照</p><p>京公网安备11010202008412号 | 京ICP备18011856号</p>"
            data.real_auth_msg =
                "<p>勾选后，即您用意<a target='_blank' href='https://www.portal.example/doc/info?channel_alias=Personal_Authorization'>《个人信息使用授权书》</a>并确认授权</p>"
            data.service_tel = "010-00000000"
            data.community_service_url =
                "https://www.portal.example/doc/info?channel_alias=community_rules"
            data.community_service_title = "示例社区公约"
            return data
        }


    // The model's own list is returned when it has items, so changes to it reach the model; a null
    // model, null list or empty list yields a new fixed list of five codes.
    val gradeJobStatus: ArrayList<String>
        get() {
            val launchModel = getLaunchModel()
            var gradeJobStatus: ArrayList<String>? = null

            if (launchModel != null) {
                gradeJobStatus = launchModel.grade_job_status
            }

            if (LList.isEmpty(gradeJobStatus)) {
                gradeJobStatus = ArrayList<String>()
                gradeJobStatus.add("116nFEaY")
                gradeJobStatus.add("1121zKzT")
                gradeJobStatus.add("113dQ35")
                gradeJobStatus.add("113HL1AM")
                gradeJobStatus.add("112aeoPw")
            }

            return gradeJobStatus ?: ArrayList()
        }

    // Reads launchModelInMemory only, so it stays null until saveLaunchInfo runs in this process
    // even when a stored model exists; only the four update fields are copied.
    val latestUpdateModel: UpdateAppModel?
        get() {
            if (launchModelInMemory == null) return null

            val model = UpdateAppModel()
            model.update = launchModelInMemory!!.update
            model.update_msg = launchModelInMemory!!.update_msg
            model.update_url = launchModelInMemory!!.update_url
            model.update_file_md5 = launchModelInMemory!!.update_file_md5

            return model
        }

    /**
     * 获取 launchModel , 优先从内存找 找不到从本地文件找
     */
    fun getLaunchModel(): LaunchModel? {
        var launchModel: LaunchModel? = this.launchModelInMemory

        // The stored copy is read on every call while memory is empty and is not cached back into
        // memory.
        if (launchModel == null) {
            launchModel = Pickles.getDefaultPickle()
                .get<LaunchModel?>(LAUNCHER_MODEL_KEY, LaunchModel::class.java)
        }

        return launchModel
    }

    /**
     * 获取注册 cookie 的域名列表，未下发时使用默认列表
     */
    fun getRegisterCookieDomains(): List<String> {
        val launchModel = getLaunchModel()

        var domains: List<String>? = null
        if (launchModel != null) {
            domains = launchModel.register_cookie_domains
        }

        // getCount below 1 covers both null and empty, e.g. a register_cookie_domains of [] yields
        // the three default domains.
        if (LList.getCount(domains) < 1) {
            domains = ArrayList<String>()
            domains.add("portal.example")
            domains.add("partner-a.example")
            domains.add("partner-b.example")
        }

        return domains ?: ArrayList()
    }


    /**
     * 获取客户端发布信息
     */
    @SuppressLint("CheckResult")
    fun reqLaunchModel() {
        // onErrorReturn turns a failure into a response via eResponse, so doOnNext still runs and
        // succeed(false) decides whether to save; the Disposable from subscribe is dropped, hence
        // the CheckResult suppression.
        transformerThread(NetApi.reqLaunchModel())
            .onErrorReturn { it ->
                return@onErrorReturn eResponse(it)
            }
            .doOnNext { responseRst -> //获取发布信息
                if (!responseRst.succeed(false)) return@doOnNext

                val model = responseRst.body()
                // A null body or null data reaches saveLaunchInfo, which ignores it and keeps the
                // previous model.
                saveLaunchInfo(if (model == null) null else model.data)
            }
            .subscribe()
    }

    /**
     * 获取登录界面文本信息
     */
    fun reqLoginPageData(action1: Action1<LoginPageData?>) {
        // Runs synchronously despite the callback; data is null when no model exists, and no
        // default is substituted here.
        val model = getLaunchModel()
        var data: LoginPageData? = null

        if (model != null) data = model.msg

        action1.call(data)
    }

    /**
     * 保存客户端发布信息
     */
    fun saveLaunchInfo(launchModel: LaunchModel?) {
        // Null input leaves memory, login info and storage unchanged.
        if (launchModel == null) return

        //保存到内存
        this.launchModelInMemory = launchModel

        //更新角色
        val appRouterService = AppRouterService.getAppRouterService()
        // Role and live info are only updated for a logged-in user; otherwise the model is still
        // cached and stored.
        if (appRouterService != null && appRouterService.isLogin()) {
            val loginInfo = LoginDataManager.ins.getLoginInfo()
            if (loginInfo != null) {
                loginInfo.role = launchModel.role
                LoginDataManager.ins.saveLoginInfo(loginInfo)
            }

            //更新直播信息
            val livePolyvInfo = launchModel.live_polyv_info
            if (livePolyvInfo != null) {
                LivePolyvInfoManager.ins.setLivePolyvInfo(livePolyvInfo)
            }
        }

        //存到本地
        Pickles.getDefaultPickle().put(LAUNCHER_MODEL_KEY, launchModel)
    }

    companion object {
        /**
         * Shared by getLaunchModel and saveLaunchInfo; changing it leaves earlier stored models
         * unread.
         */
        private const val LAUNCHER_MODEL_KEY = "launcher_model"

        /**
         * 获取实例
         */
        val ins: LauncherManager = SingletonHolder.INSTANCE

        /** The same instance, for callers that ask for it in the getter's form. */
        @JvmName("insByCall")
        fun getIns(): LauncherManager = ins
    }
}
