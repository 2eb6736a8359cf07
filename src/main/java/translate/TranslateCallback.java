package translate;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Receives a translation result.
 */
public interface TranslateCallback extends IReqRetCallback {
}
