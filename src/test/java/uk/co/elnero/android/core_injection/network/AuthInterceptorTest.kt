/*
 * Runs a JDK HttpServer on a loopback port with a token endpoint and a homes endpoint. Requests go
 * through an OkHttpClient whose only interceptor is AuthInterceptor, backed by a TokenRepository
 * that refreshes through Retrofit against the same server. The token endpoint records every
 * request body and issues a token only while refreshAccepted is true and the body carries refresh
 * token r1. The homes endpoint accepts only that issued token. Each test stores a token, calls
 * getHomes once, then checks the status, the recorded refresh bodies, the stored token and any
 * broadcasts.
 */
package uk.co.elnero.android.core_injection.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.elnero.android.core_data.backend.models.TokenResponse
import uk.co.elnero.android.core_data.db.prefs.KeyGenerator
import uk.co.elnero.android.core_data.repository.AccessTokenRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_tenant.FlavorsUtils

/** The authenticated client against a small OAuth + API server on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorTest {
    private lateinit var server: HttpServer
    private lateinit var context: Application
    private lateinit var tokens: TokenRepository
    private lateinit var client: OkHttpClient
    /**
     * Cleared by the refusal test so the token endpoint answers 401.
     */
    private var refreshAccepted = true
    /**
     * Added to on the server's thread and read by the test, hence the synchronized add.
     */
    private val refreshBodies = mutableListOf<String>()
    /**
     * Seconds since the epoch, the unit used for created_at in both stored and issued tokens.
     */
    private val now = System.currentTimeMillis() / 1000

    @Before
    fun setUp() {
        KeyGenerator.applicationClass = "TestApplication"
        context = ApplicationProvider.getApplicationContext()
        // Port 0 lets the system choose a free port, read back later from server.address; a
        // backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/oauth/token") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            synchronized(refreshBodies) { refreshBodies.add(body) }
            // Only r1 is accepted, so a second refresh that sent the issued r2 would also get 401.
            if (refreshAccepted && body.contains("\"refresh_token\":\"r1\"")) {
                // The issued token has a 7200-second lifetime starting now, so it is valid once
                // stored.
                reply(ex, 200, """{"access_token":"fresh","refresh_token":"r2","token_type":"bearer","expires_in":7200,"created_at":$now}""")
            } else {
                reply(ex, 401, """{"error":"invalid_grant"}""")
            }
        }
        // Only the issued token passes; a stored stale token gets 401, and that 401 is what leads
        // to the refresh.
        server.createContext("/api/customer_app/homes/") { ex ->
            if (ex.requestHeaders.getFirst("Authorization") == "Bearer fresh") reply(ex, 200, "[]")
            else reply(ex, 401, """{"error":"unauthorized"}""")
        }
        server.start()
        // Built from the bound port after start, so both Retrofit and getHomes reach this server.
        val base = "http://127.0.0.1:${server.address.port}/"
        val unAuth = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create())
            .build().create(AccessTokenRepository::class.java)
        // A new Mutex for each test, so no lock is shared with any other TokenRepository.
        tokens = TokenRepository(context, unAuth, Mutex())
        client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(context, tokens, "neosretailproduction")).build()
    }

    /**
     * stop(0) closes the server without waiting for open exchanges.
     */
    @After
    fun tearDown() = server.stop(0)

    private fun reply(ex: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        // The length given is the byte count, which is what the response must declare.
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Returns only the status code; use closes the response so its connection is released.
     */
    private fun getHomes() = client.newCall(
        Request.Builder().url("http://127.0.0.1:${server.address.port}/api/customer_app/homes/").build()
    ).execute().use { it.code() }

    @Test
    fun rejectedTokenIsRefreshedOnceAndTheRequestRetried() {
        // This token is within its 7200-second lifetime, so it only turns out stale when the homes
        // endpoint answers 401.
        tokens.storeToken(TokenResponse("stale", "r1", "bearer", 7200, now))

        assertEquals(200, getHomes())
        // Exactly one refresh, so the retried request with the new token did not cause another.
        assertEquals(1, refreshBodies.size)
        assertTrue(refreshBodies[0].contains("\"grant_type\":\"refresh_token\""))
        // Both tokens from the refresh response must replace the stale pair.
        val stored = tokens.getStoredToken()!!
        assertEquals("fresh", stored.access_token)
        assertEquals("r2", stored.refresh_token)
    }

    @Test
    fun refusedRefreshBroadcastsTheErrorAndDropsTheToken() {
        refreshAccepted = false
        // Created 8000 seconds ago with a 7200-second lifetime, so the token has already expired
        // when the request starts.
        tokens.storeToken(TokenResponse("old", "r1", "bearer", 7200, now - 8000))

        assertEquals(401, getHomes())
        assertNull(tokens.getStoredToken())
        // Robolectric records broadcasts sent from the application context; only those carrying
        // the flavour-specific refresh error action count.
        val errors = shadowOf(context).broadcastIntents.filter {
            it.action == "uk.co.elnero.android.core_data.broadcast.refresh.token.error." + FlavorsUtils.buildFlavour
        }
        assertTrue(errors.isNotEmpty())
        // The code extra must carry 401; 0 is what a missing extra would read as.
        assertEquals(401, errors[0].getIntExtra("uk.co.elnero.android.core_data.hub.data.code", 0))
    }
}
