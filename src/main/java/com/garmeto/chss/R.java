package com.garmeto.chss;

public final class R {
}
