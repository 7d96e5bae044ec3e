// Plain stand-in of the MOL payment SDK for this project, with only the members the project calls.
package com.mol.payment;

import android.os.Bundle;

public interface PaymentListener {
    void onBack(int action, Bundle outputBundle);
}
