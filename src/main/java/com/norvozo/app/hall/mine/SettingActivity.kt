/*
 * Builds a settings screen as a list of Cell rows and routes row taps by each row's numeric id.
 * The rows open web pages, chat screens, update checks and, in debug builds, a server environment
 * switch; two buttons handle account switching and logout. onCreate first fills the adapter with a
 * fixed row set and then fetches a remote setting list, which maps each biz_type to a link URL.
 * That list is kept in settingList and written to ACache on a background executor, so getLinkUrl
 * can fall back to the stored copy while the field is still empty. The cache row is one shared
 * Cell whose content is rewritten in place and then rebound.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import bolts.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivitySettingBinding
import com.norvozo.app.im.PhrasesActivity
import com.norvozo.app.im.PhrasesSettingActivity
import com.norvozo.app.update.UpdateManager
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.BlackListActivity
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.GroupListActivity
import com.tool.common.base.BaseActivity
import com.tool.common.constant.CacheKey
import com.tool.common.dialog.ChangeEnvDialog
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.dict.entity.SettingItem
import com.tool.common.dict.entity.SettingList
import com.tool.common.dict.entity.SettingListResult
import com.tool.common.dict.net.DictNetApi
import com.tool.common.entity.ProguardKeep
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.cache.ACache
import com.tool.common.user.UserDataManager
import com.tool.common.util.BuildUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.VersionUtil
import com.tool.common.video.cache.ProxyVideoCacheManager
import java.io.File
import java.math.BigDecimal
import kotlin.system.exitProcess
import retrofit2.Response

class SettingActivity : BaseActivity() {
    companion object {
        /**
         * ACache key under which the fetched SettingList is stored by cacheSettingList and read
         * back by getLinkUrl.
         */
        private const val SETTING_LIST_CACHE_KEY = "setting_list_cache_key_5.1.0"
    }

    /**
     * Equality and hash use only id, so rows with the same id match even when title or content
     * differ; this lets the adapter find the mutable cache row after its content changes.
     */
    data class Cell(var title: String, var id: Int, var content: String = "") : ProguardKeep {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Cell::class.java) return false

            other as Cell

            return id == other.id
        }

        override fun hashCode(): Int {
            return id
        }
    }

    /**
     * Stays null until a successful response arrives or getLinkUrl loads the cached copy.
     */
    private var settingList: List<SettingItem>? = null

    /**
     * Inflating also sets the content view, so the first access to binding in initView is what
     * attaches the layout.
     */
    private val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Held as a field so refreshCacheSize can update the same instance that sits in the adapter's
     * list; it shows "0KB" until the first size calculation.
     */
    private val clearCacheCell = Cell("清除缓存", 6, "0KB")

    private val cellAdapter: CellAdapter = CellAdapter(null)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The request is asynchronous, so row taps made before it returns rely on the ACache copy
        // in getLinkUrl.
        requestSettingList()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener(::onBackClick)
        val data = arrayListOf<Cell>().apply {
            add(Cell("账号安全", 1))
            add(Cell("隐私保护", 2))
            add(Cell("消息设置", 8))
            //增加招呼语设置
            val greets = TUILogin.getGreetings()
            // The greetings row (id 9) is added only when TUILogin returns a non-empty greetings
            // list.
            if (greets != null && greets.size > 0) {
                add(Cell("招呼语设置", 9))
            }
            add(Cell("我的群", 3))
            add(Cell("黑名单", 4))
            add(Cell("登录日志", 5))
            add(clearCacheCell)
            add(Cell("检查更新", 7, "当前版本" + VersionUtil.getAppVersionName()))

            val buildEnvType = BuildUtils.pkgEnv
            // The environment row (id 101) appears only in debug builds whose pkgEnv is not 1;
            // pkgEnv 2 selects the first stage label, and domain env values 1 and 2 have their own
            // labels while any other value gets the last one.
            if (GlobalContext.isDebug() && buildEnvType != 1){
                val envType = if (buildEnvType == 2) "开发阶段" else "测试阶段"
                val serverEnvType = BuildUtils.getDomainEnv()
                val serverEnvStr = when(serverEnvType){
                    1->"线上环境"
                    2->"预发布环境"
                    else->"测试环境"
                }
                add(Cell("当前环境", 101, "$envType : $serverEnvStr"))
            }

        }
        cellAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setHasFixedSize(true)
        // With no item animator, the notifyItemChanged call on the cache row rebinds it without a
        // change animation.
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = cellAdapter
        cellAdapter.setList(data)

        // Runs after setList so the cache row is already in the adapter when its position is
        // looked up.
        refreshCacheSize()

        binding.tvSwitchAccount.setOnClickListener(::onAccountSwitchClick)
        binding.tvQuit.setOnClickListener(::onLogoutClick)
    }

    private fun onAccountSwitchClick(v: View) {
        // Ignores a repeated tap that comes too soon after the previous one on the same view.
        if (ClickUtils.isFastDoubleClick(v)) return
        PageJumpManager.Mine.openAccountSwitchPage()
    }

    private fun onLogoutClick(v: View) {
        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        val dialog = TwoBtnDialog(this)
        dialog.setContent("确定退出登录？")
        dialog.setLeftClick {
            // The left button only logs the cancel choice with code 2.
            GPLogger.setLogoutClickLog(2)
        }
        // The user IDs are read before LoginUtils.logout runs, and the per-user cache keys built
        // from them are cleared first.
        dialog.setRightClick {
            // 触发登出逻辑
            val userImId = UserDataManager.ins.userImId
            val userId = UserDataManager.ins.userId

            val list = CacheKey.getFreeCacheKeyList(userImId, userId)
            ACache.get().clear(list)

            GPLogger.setLogoutClickLog(1) // 注销点击埋点

            LoginUtils.logout(this)

            finish()
        }
        dialog.show()
    }

    private fun refreshCacheSize() {
        val position = cellAdapter.getItemPosition(clearCacheCell)
        // getCacheSize walks both cache directories recursively on the calling thread.
        clearCacheCell.content = getCacheSize(GlobalContext.getAppContext())
        cellAdapter.notifyItemChanged(position)
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Dispatch goes by cell.id rather than position, because the optional rows 9 and 101 shift
     * positions.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val cell = cellAdapter.getItem(position)
        when (cell.id) {
            1 -> {
                // A company user_type selects the company-specific biz type; getLinkUrl returns
                // null when no setting entry matches it.
                val isMiniOrg =
                    UserDataManager.ins.userInfo?.user_type == "company"
                val bizType = if (isMiniOrg) "company_account_security" else "account_security"
                SchemeUtils.openPage(getLinkUrl(bizType), this)
                GPLogger.setSafetyClickLog()
            }

            2 -> {
                SchemeUtils.openPage(getLinkUrl("privacy_protection"), this)
                GPLogger.setPrivacyClickLog()
            }

            3 -> {
                // The activity is started from the app context from ServiceInitializer, which is
                // why FLAG_ACTIVITY_NEW_TASK is added.
                val intent = Intent(this, GroupListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("isGroup", true)
                ServiceInitializer.getAppContext().startActivity(intent)
                GPLogger.setGroupClickLog()
            }

            4 -> {
                val intent = Intent(this, BlackListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ServiceInitializer.getAppContext().startActivity(intent)
                GPLogger.setBlackListClickLog()
            }

            5 -> {
                val isMiniOrg =
                    UserDataManager.ins.userInfo?.user_type == "company"
                val bizType = if (isMiniOrg) "company_login_log" else "login_log"
                SchemeUtils.openPage(getLinkUrl(bizType), this)
                GPLogger.setLoginLogClickLog()
            }

            6 -> {
                ProxyVideoCacheManager.clearAllCache(GlobalContext.getAppContext())
                clearAppCache(GlobalContext.getAppContext())
                // Both caches are cleared first, and the size is recomputed 500 ms later instead
                // of right away.
                lazyHandler.postDelayed({ refreshCacheSize() }, 500)
                GPLogger.setClearCacheClickLog()

            }

            7 -> {
                UpdateManager.getIns().checkUpdate(2, this)
                GPLogger.setUpdateClickLog()
            }
            8 -> {
                PageJumpManager.Mine.openMessageSettingPage()
            }
            9 -> {
                // The greetings list is checked again at tap time, and PhrasesActivity opens when
                // it is empty.
                val greets = TUILogin.getGreetings()
                if (greets != null && greets.size > 0) {
                    PhrasesSettingActivity.openPage(this,  if (UserDataManager.ins.isZxpService) 2 else 1)
                } else {
                    PhrasesActivity.openPage(this)
                }
            }
            101->{
                ChangeEnvDialog(this).apply {
                    // On the chosen environment it logs out with false, clears the per-user cache
                    // keys, applies the new environment, closes the task's activities and ends the
                    // process 500 ms later.
                    setClickAction {
                        val userImId = UserDataManager.ins.userImId
                        val userId = UserDataManager.ins.userId
                        LoginUtils.logout(this@SettingActivity, false)
                        val list = CacheKey.getFreeCacheKeyList(userImId, userId)
                        ACache.get().clear(list)
                        BuildUtils.changeEnv(it)
                        finishAffinity()
                        lazyHandler.postDelayed(::forceExit,500)
                    }
                }.show()

            }
            else -> {
                // Ids without a branch just show the row title as a toast.
                ToastUtils.show(cell.title)
            }
        }
    }
    private fun forceExit() {
        exitProcess(-1)
    }

    /**
     * Loads the ACache copy only when settingList is null or empty, then returns the link_url of
     * the first entry whose biz_type equals bizType. For example, "login_log" yields that entry's
     * URL, or null if there is no such entry.
     */
    private fun getLinkUrl(bizType: String) : String?{
        if (settingList.isNullOrEmpty()){
            val item = ACache.get().getAsObject(SETTING_LIST_CACHE_KEY) as? SettingList
            settingList = item?.setting_list
        }
        return settingList?.firstOrNull {
            it.biz_type == bizType
        }?.link_url
    }

    /**
     * onErrorReturn turns errors into a response through eResponse, so failures reach
     * onSettingListResponse as a normal item instead of ending the stream with an error.
     */
    private fun requestSettingList() {
        DictNetApi.reqSettingListData("setting_list")
            .transformerThread()
            .onErrorReturn(this::toErrorResponse)
            .doOnNext(this::onSettingListResponse)
            .subscribe()
    }

    private fun toErrorResponse(t: Throwable): Response<SettingListResult> {
        return eResponse(t)
    }

    private fun onSettingListResponse(response: Response<SettingListResult>) {
        // Only a successful response with a non-null body and data replaces settingList; any other
        // response leaves the earlier value and the cached fallback in place.
        if (response.succeed(false)) {
            val wrapper = response.body() ?: return
            wrapper.data?.let {
                settingList = it.setting_list
                // The disk write runs on the background executor, off the main thread.
                Task.BACKGROUND_EXECUTOR.execute {
                    cacheSettingList(it)
                }
            }
        }
    }

    /**
     * 将当前的配置列表缓存下来
     */
    private fun cacheSettingList(value: SettingList) {
        ACache.get().put(SETTING_LIST_CACHE_KEY, value)
    }

    /**
     * Adds the size of the external cache directory only while external storage is mounted.
     */
    private fun getCacheSize(context: Context): String {
        var cacheSize = calculateSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += calculateSize(context.externalCacheDir)
        }
        return formatSize(cacheSize.toDouble())
    }

    private fun clearAppCache(context: Context) {
        clearDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            clearDir(context.externalCacheDir)
        }
    }

    /**
     * Deletes depth-first, children before their directory. It returns false when a directory
     * cannot be listed, and true for a null dir.
     */
    private fun clearDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children == null) return false
            for (i in children) {
                clearDir(File(dir, i))
            }
        }
        return dir?.delete() ?: true
    }

    /**
     * Sums file lengths recursively; a null, unreadable or empty directory counts as 0, and an
     * exception stops the sum and returns the partial total.
     */
    private fun calculateSize(file: File?): Long {
        if (file == null) {
            return 0
        }
        var size = 0L
        try {
            val children = file.listFiles()
            if (children == null || children.isEmpty()) return 0
            for (child in children) {
                size += if (child.isDirectory) calculateSize(child) else child.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Divides by 1024 until the value drops below 1 and rounds half-up to two decimals. For
     * example, 1000 bytes gives 0.98 KB, which returns "0KB"; 1536 bytes gives "1.50KB"; 3145728
     * bytes gives "3.00MB".
     */
    private fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0KB"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    /**
     * The -1 layout id is never used for inflation, because onCreateDefViewHolder supplies every
     * holder.
     */
    class CellAdapter(data: MutableList<Cell>?) : BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {
        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        /**
         * Every holder is a BaseItemHolder, which is what lets convert cast its holder.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.setting_cell_item))
        }

        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Both TextViews are looked up once per holder and reused on each bind.
             */
            private val title = getView<TextView>(R.id.tvTitle)
            private val content = getView<TextView>(R.id.tvContent)

            fun setData(item: Cell) {
                title.text = item.title
                content.text = item.content
            }
        }
    }
}
