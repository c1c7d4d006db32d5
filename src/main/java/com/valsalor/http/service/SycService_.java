/*
 * A final, empty subclass of SycService that adds no members of its own.
 */
package com.valsalor.http.service;

public final class SycService_ extends SycService {}
