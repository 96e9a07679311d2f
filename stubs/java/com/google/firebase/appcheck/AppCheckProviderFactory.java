// Stand-in for com.google.firebase:firebase-appcheck's AppCheckProviderFactory (not served by Maven Central).
package com.google.firebase.appcheck;

/**
 * This stub declares no create method, unlike the library's interface.
 */
public interface AppCheckProviderFactory {
}
