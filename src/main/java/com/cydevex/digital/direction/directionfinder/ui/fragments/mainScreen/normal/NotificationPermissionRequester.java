package com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class NotificationPermissionRequester implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        // The result of launch is ignored. Whenever launch returns normally, invoke returns
        // Unit.INSTANCE, whatever the coroutine later does.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> NotificationPermissionRequesterKt.requestNotificationPermission(continuation));
        return Unit.INSTANCE;
    }
}
