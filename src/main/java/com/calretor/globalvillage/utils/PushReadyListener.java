package com.calretor.globalvillage.utils;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class PushReadyListener implements PushModuleReadyListener {

  /**
   * The generic ready call goes to the interface's own ready, which receives this listener along
   * with the module.
   */
  @Override public void ready(ModuleInterface moduleInterface) {
    PushModuleReadyListener.DefaultImpls.ready(this, moduleInterface);
  }

  /**
   * Each time this is called with the push module, inbox messages are cleared.
   */
  @Override public final void ready(PushModuleInterface push) {
    GVUtils.clearInboxMessages(push);
  }

}
