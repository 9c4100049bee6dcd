package com.ea.sdk;

/**
* Serves the raw bytes of a resource to the SDK, for example a sound to
* {@link SDKSoundManager}.
*/
public interface ResourceLoader {

	/**
	 * Returns the raw bytes of the resource with the given id.
	 */
	byte[] loadResource(int resourceId);
}
