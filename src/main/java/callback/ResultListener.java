package callback;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * The app's answer to a resource request: the success flag, the message and the item list.
 */
public interface ResultListener extends IReqRetCallback<Object> {
}
