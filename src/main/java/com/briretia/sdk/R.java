package com.briretia.sdk;

public final class R {
    private R() {}
}
