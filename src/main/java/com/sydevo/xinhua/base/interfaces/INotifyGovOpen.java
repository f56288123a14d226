/*
 * Receives a loaded channel page and its result code; callers treat 1 as success.
 */
package com.sydevo.xinhua.base.interfaces;

import com.sydevo.xinhua.base.bean.SubPageContentDataStruct;

public interface INotifyGovOpen {
    void notifyChange(SubPageContentDataStruct lMessage, int resultCode);
}
