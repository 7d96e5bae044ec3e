// Plain stand-in of the PayPal Android SDK for this project, with only the members the project calls.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class PaymentConfirmation implements Parcelable {

    private final String paymentId;
    private final String state;
    private final String environment;
    private final String createTime;

    public PaymentConfirmation(String paymentId, String state, String environment) {
        this(paymentId, state, environment, nowIso());
    }

    private PaymentConfirmation(String paymentId, String state, String environment, String createTime) {
        this.paymentId = paymentId;
        this.state = state;
        this.environment = environment;
        this.createTime = createTime;
    }

    private static String nowIso() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            JSONObject response = new JSONObject();
            response.put("state", state);
            response.put("id", paymentId);
            response.put("create_time", createTime);
            response.put("intent", PayPalPayment.PAYMENT_INTENT_SALE);

            JSONObject client = new JSONObject();
            client.put("platform", "Android");
            client.put("paypal_sdk_version", "stand-in");
            client.put("product_name", "PayPal-Android-SDK");
            client.put("environment", environment);

            json.put("response_type", "payment");
            json.put("response", response);
            json.put("client", client);
        } catch (JSONException e) {
            // not reached: keys are constant and values are strings
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentId);
        dest.writeString(state);
        dest.writeString(environment);
        dest.writeString(createTime);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
