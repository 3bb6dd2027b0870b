// Stand-in for an ad SDK's value set (not served); ResultImpl only passes it on.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
