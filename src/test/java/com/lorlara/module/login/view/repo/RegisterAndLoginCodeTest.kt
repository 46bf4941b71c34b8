/*
 * Tests the login module against StubServer. RegisterAndResetPasswordRepository gets an API
 * service built from DINetworkModule's main Retrofit and OkHttp client, so its requests reach the
 * server, and the server's state exposes the SMS codes and accounts it holds. The repository tests
 * read each Flow's first value inside runBlocking. The view-model and activity tests run the main
 * looper until a result appears or a deadline passes. tearDown stops the server and clears the
 * StubSettings property.
 */
package com.lorlara.module.login.view.repo

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorlara.module.login.R
import com.lorlara.module.login.di.DILoginApiServiceModule
import com.lorlara.module.login.view.activity.LoginActivity
import com.lorlara.module.login.view.vm.LoginViewModel
import com.my.mymvvm.common.di.DINetworkModule
import com.my.mymvvm.common.helper.ResponseException
import com.my.mymvvm.common.utils.MD5Util
import com.sytenia.stubserver.StubServer
import com.sytenia.stubserver.StubSettings
import debug.LoginApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import library.common.other.SharedPrefsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login module's SMS code, register and login-code requests, over the main API client to the
 * stand-in back end; the standalone login app's password sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginApplication::class)
class RegisterAndLoginCodeTest {

    private lateinit var server: StubServer
    private val repository = RegisterAndResetPasswordRepository()
    private val phone = "13800000001"

    @Before
    fun setUp() {
        server = StubServer.start()
        val net = DINetworkModule()
        // The API service is built only after the server has started, and is put straight into the
        // repository's mApi.
        repository.mApi = DILoginApiServiceModule().provideLoginApiService(net.provideMainRetrofit(net.provideMainOkHttpClient()))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(StubSettings.PROPERTY)
    }

    @Test
    fun registerWithTheSmsCodeCreatesTheAccount() = runBlocking {
        // Only the request's effect matters; the code is read from the server's state, not from
        // the reply.
        repository.getsmsCode(phone, 1).first()
        // !! fails the test at once if the server recorded no code for this phone.
        val code = server.state.smsCodes[phone]!!

        repository.register(phone, code, "secret1").first()

        // the account keeps what the login sends later: MD5 of phone + password
        assertEquals(MD5Util.encrypt(phone + "secret1"), server.state.users[phone]!!.passwordHash)
    }

    @Test
    fun wrongSmsCodeIsRefusedWithTheServersMessage() = runBlocking {
        repository.getsmsCode(phone, 1).first()

        // runCatching captures the error thrown while collecting; a refused code must surface as a
        // ResponseException carrying the server's message, and no account is created.
        val error = runCatching { repository.register(phone, "x", "secret1").first() }.exceptionOrNull()

        assertEquals("wrong SMS code", (error as ResponseException).message)
        assertNull(server.state.users[phone])
    }

    @Test
    fun loginCodeRequestReachesTheServerAndStartsTheCountdown() {
        val loginRepository = LoginRepository()
        loginRepository.mRegisterRep = repository
        val viewModel = LoginViewModel(loginRepository)

        // getCode works asynchronously, so the loop runs the main looper every 10 ms for up to 5
        // seconds until the countdown has a value.
        viewModel.getCode(phone)
        val end = System.currentTimeMillis() + 5000
        while (viewModel.getCodeCountdown.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertNotNull(server.state.smsCodes[phone])
        assertNotNull(viewModel.getCodeCountdown.value)
    }

    @Test
    fun theStandaloneLoginAppSignsIn() = runBlocking {
        repository.getsmsCode(phone, 1).first()
        repository.register(phone, server.state.smsCodes[phone]!!, "Abc123456").first()
        // Location permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.login_phone_number).text = phone
        login.findViewById<View>(R.id.btn_password).performClick()
        login.findViewById<TextView>(R.id.login_passwd).text = "Abc123456"
        login.findViewById<View>(R.id.login_agreement_check_rl).performClick()
        // The sign-in finishes off the test thread, so the loop below polls for up to 15 seconds
        // until the screen is finishing.
        login.findViewById<View>(R.id.login_relative_next).performClick()

        // the project list (ibs/sysPro/list) goes with the signed-in token; its first project is
        // kept and the screen leaves for the main screen
        val end = System.currentTimeMillis() + 15000
        while (!login.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // projectid_id under share_data must hold the account's homeId from the server state.
        assertEquals(server.state.users[phone]!!.homeId, SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", ""))
        assertTrue(login.isFinishing)
    }
}
