/*
 * A final subclass of BaseViewModel that declares no members.
 */
package com.kj.core.base.vm;

public final class NoViewModel extends BaseViewModel {}
