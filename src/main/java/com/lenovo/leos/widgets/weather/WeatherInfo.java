/*
 * Plain mutable holder for one location's weather: a location string, a fetch time and five string
 * lists, all public and read or filled directly by callers.
 */
package com.lenovo.leos.widgets.weather;

import java.util.ArrayList;
import java.util.List;

public class WeatherInfo {
	public String weatherLocation = new String();
	public long fetchTime = 0l;

	/**
	 * Each list starts empty; nothing here keeps their sizes in step.
	 */
	public List<String> mConditionIds = new ArrayList<String>();
	public List<String> weatherPicNames = new ArrayList<String>();
	public  List<String> weatherTemperatures = new ArrayList<String>();
	public List<String> weatherDescriptions = new ArrayList<String>();
	public List<String> weatherWinds = new ArrayList<String>();
}
