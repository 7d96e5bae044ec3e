// Plain stand-in of the Facebook sign-in SDK for this project: it signs the device's Facebook user in
// at once. The user id is made once per app install and Facebook app id (kept in SharedPreferences);
// each sign-in hands out a new access token.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FacebookSignIn {

    public interface Callback {
        void onSignedIn(String userId, String accessToken);
    }

    private FacebookSignIn() {
    }

    public static void signIn(Context context, String appId, Callback callback) {
        SharedPreferences preferences = context.getSharedPreferences("facebook_sign_in", Context.MODE_PRIVATE);
        String userId = preferences.getString(appId, null);
        if (userId == null) {
            userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1_000_000_000_000L);
            preferences.edit().putString(appId, userId).apply();
        }
        callback.onSignedIn(userId, UUID.randomUUID().toString());
    }
}
