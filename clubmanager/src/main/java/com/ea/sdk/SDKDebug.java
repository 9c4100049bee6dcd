package com.ea.sdk;

/**
* Marks the SDK classes that log through {@link SDKUtils}.
*/
interface SDKDebug {
}
