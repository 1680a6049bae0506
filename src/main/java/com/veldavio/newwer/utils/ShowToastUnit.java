package com.veldavio.newwer.utils;

import android.content.Context;

import com.veldavio.newwer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the six-digit error codes of the server (and the client's own "000500" for transport
 * errors) into the localized text of the string resource named after the code.
 */
public class ShowToastUnit {

    private static final Map<String, Integer> CODE_TEXTS = new HashMap<>();

    static {
        CODE_TEXTS.put("000400", R.string.neewer_master_code_000400);
        CODE_TEXTS.put("000403", R.string.neewer_master_code_000403);
        CODE_TEXTS.put("000404", R.string.neewer_master_code_000404);
        CODE_TEXTS.put("000500", R.string.neewer_master_code_000500);
        CODE_TEXTS.put("000501", R.string.neewer_master_code_000501);
        CODE_TEXTS.put("100001", R.string.neewer_master_code_100001);
        CODE_TEXTS.put("100002", R.string.neewer_master_code_100002);
        CODE_TEXTS.put("100003", R.string.neewer_master_code_100003);
        CODE_TEXTS.put("100004", R.string.neewer_master_code_100004);
        CODE_TEXTS.put("100005", R.string.neewer_master_code_100005);
        CODE_TEXTS.put("100101", R.string.neewer_master_code_100101);
        CODE_TEXTS.put("100102", R.string.neewer_master_code_100102);
        CODE_TEXTS.put("100106", R.string.neewer_master_code_100106);
    }

    /**
     * The text for errorCode. Anything that is not a known code (an unknown code, an exception
     * message or null) gives the generic failure text of "000501".
     */
    public static String showToastByErrorCode(String errorCode, Context context) {
        Integer resId = errorCode == null ? null : CODE_TEXTS.get(errorCode);
        return context.getString(resId == null ? R.string.neewer_master_code_000501 : resId);
    }

    /** The text for a code carried in a message; an unknown code is returned unchanged. */
    public static String showStringByGroupCode(String code, Context context) {
        Integer resId = CODE_TEXTS.get(code);
        return resId == null ? code : context.getString(resId);
    }
}
