// Stand-in for MPAndroidChart 3.x's Description (see charts/LineChart.java); the stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
