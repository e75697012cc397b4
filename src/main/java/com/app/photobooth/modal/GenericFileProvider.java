/*
 * Empty FileProvider subclass that inherits all of its behavior from the support library.
 */
package com.app.photobooth.modal;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
