// Stand-in for an ad SDK's call result (not served): the members ResultImpl implements.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
