// Plain stand-in of the PayPal Android SDK for this project, with only the members the project calls.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayPalConfiguration implements Parcelable {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "live";

    private String environment = ENVIRONMENT_PRODUCTION;
    private String clientId;
    private boolean acceptCreditCards = true;
    private String languageOrLocale;

    public PayPalConfiguration() {
    }

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public PayPalConfiguration acceptCreditCards(boolean acceptCreditCards) {
        this.acceptCreditCards = acceptCreditCards;
        return this;
    }

    public PayPalConfiguration languageOrLocale(String languageOrLocale) {
        this.languageOrLocale = languageOrLocale;
        return this;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(environment);
        dest.writeString(clientId);
        dest.writeInt(acceptCreditCards ? 1 : 0);
        dest.writeString(languageOrLocale);
    }

    public static final Creator<PayPalConfiguration> CREATOR = new Creator<PayPalConfiguration>() {
        @Override
        public PayPalConfiguration createFromParcel(Parcel in) {
            PayPalConfiguration c = new PayPalConfiguration();
            c.environment = in.readString();
            c.clientId = in.readString();
            c.acceptCreditCards = in.readInt() != 0;
            c.languageOrLocale = in.readString();
            return c;
        }

        @Override
        public PayPalConfiguration[] newArray(int size) {
            return new PayPalConfiguration[size];
        }
    };
}
