/*
 * JUnit rule that, before each test, starts WeatherServer from the data file and points the JVM's
 * HTTP proxy at its loopback port. After the test it stops the server and clears both proxy
 * properties, so no proxy setting leaks into later tests.
 */
package com.lenovo.leos.widgets.weather;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

import weatherserver.WeatherServer;

/** Starts the weather server stand-in and points the JVM's HTTP proxy at it. */
class WeatherServerRule extends ExternalResource {
	/**
	 * Package-visible so that a test can stop the server mid-test to make requests fail.
	 */
	WeatherServer server;

	@Override
	protected void before() throws Exception {
		server = new WeatherServer(Paths.get("stubs/weatherserver/weather-data.txt"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@Override
	protected void after() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
