/*
 * Checks that the ApiService from the app's own Hilt graph reaches the test server with the saved
 * login's token. The test starts the server, signs in, takes the singleton component from the
 * application and calls getGrades. The finally block always stops the server, so the next class
 * can start its own server on the same fixed port.
 */
package com.dortetra.android

import app.di.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebServiceTest {
    /** The app's own ApiService, as its graph builds it (token header from the saved login), gets the server's answer. */
    @Test fun theAppsApiServiceReachesTheReplacementServer() = runBlocking {
        StartTest.startServer()
        try {
            StartTest.signIn("0911000009", "Sara Alemu", "12")
            // The application Robolectric made is a Hilt component manager, so this gives the same
            // graph the app injects from.
            val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
            val grades = SingletonComponent.provideWebService(graph as SingletonComponent).getGrades()
            assertTrue(grades.isSuccessful)
            assertFalse(grades.body()!!.isError)
            assertTrue(grades.body()!!.data.isNotEmpty())
        } finally {
            StartTest.server.stop()
        }
    }
}
