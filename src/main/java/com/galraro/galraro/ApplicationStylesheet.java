/*
 * Stylesheet that adds nothing to the Titanium base stylesheet and is created at application
 * startup.
 */
package com.galraro.galraro;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}
