package com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin;

/**
 * MOL 支付结果 (PaymentListener.onBack 的 outputBundle) 的字段名
 */
public final class MolDatabaseFieldsConstant {

    private MolDatabaseFieldsConstant() {
    }

    public enum respond {
        result, resultInfo, referenceId
    }
}
