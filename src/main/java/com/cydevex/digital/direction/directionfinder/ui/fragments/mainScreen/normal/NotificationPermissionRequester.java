package com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal;

import unnamed.AppUtils;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.DispatchersHolder;
import unnamed.Factory;
import unnamed.MainDispatcher;
import unnamed.UnitResult;

public final class NotificationPermissionRequester implements Factory {
    @Override
    public final Object invoke() {
        CoroutineDispatchers dispatchers = DispatchersHolder.dispatchers;
        // The result of launch is ignored. Whenever launch returns normally, invoke returns
        // UnitResult.INSTANCE, whatever the coroutine later does.
        CoroutineLauncher.launch(AppUtils.createScope(MainDispatcher.dispatcher), null, null, new MainScreenFragment$getNotificationPermission$1$1(2, null), 3);
        return UnitResult.INSTANCE;
    }
}
