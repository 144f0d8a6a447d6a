package common.app.core.manager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.norrotor.quicklymake.bean.user.LoginBean
import com.norrotor.quicklymake.bean.user.UserBean

/**
 * The current user (a visitor or a WeChat user), the reward of their login and their token,
 * kept in the app's settings.
 */
object UserManager {
    private const val SP_USER = "SP_USER"
    private const val SP_REWARD = "SP_REWARD"
    const val SP_TOKEN = "SP_TOKEN"

    @JvmStatic
    fun saveUser(user: UserBean) {
        SPUtils.getInstance().put(SP_USER, GsonUtils.toJson(user))
    }

    @JvmStatic
    fun saveLoginInfo(user: UserBean, token: String?) {
        saveUser(user)
        SPUtils.getInstance().put(SP_TOKEN, token ?: "")
    }

    @JvmStatic
    fun getUser(): UserBean? = SPUtils.getInstance().getString(SP_USER).takeIf { it.isNotBlank() }
        ?.let { GsonUtils.fromJson(it, UserBean::class.java) }

    @JvmStatic
    fun addReward(reward: LoginBean.Reward) {
        SPUtils.getInstance().put(SP_REWARD, GsonUtils.toJson(reward))
    }

    @JvmStatic
    fun getReward(): LoginBean.Reward? = SPUtils.getInstance().getString(SP_REWARD)
        .takeIf { it.isNotBlank() }?.let { GsonUtils.fromJson(it, LoginBean.Reward::class.java) }

    @JvmStatic
    fun clearUser() {
        SPUtils.getInstance().remove(SP_USER)
        SPUtils.getInstance().remove(SP_REWARD)
        SPUtils.getInstance().remove(SP_TOKEN)
    }

    /**
     * A user who signed in with WeChat; visitors are not logged in.
     */
    @JvmStatic
    fun isLogin(): Boolean = getUser()?.isWechatUser() == true

    /**
     * The new-style withdraw page (cash and treasure tabs): the server sends a treasure balance
     * only to users who have it.
     */
    @JvmStatic
    fun isNewStyle(): Boolean = getUser()?.treasureText != null

    @JvmStatic
    fun getDefaultNickName(): String = "微信用户"
}
