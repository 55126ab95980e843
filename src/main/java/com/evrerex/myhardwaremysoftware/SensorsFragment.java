/*
 * Lists every sensor the device reports, one row per sensor, with its name as the label and its
 * numeric type as the value, and shows the count above the list. onCreateView queries
 * SensorManager once and records which of twelve common sensor types have a default sensor. It
 * then fills the static sensorItems list and passes it to showSensors, which wraps it in a
 * SensorDataAdapter. Row clicks go to a SensorItemClickListener given this fragment.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.sensors.SensorDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorsFragment extends android.support.v4.app.Fragment {
    private ListView sensorListView;
    private TextView countText;

    private static ArrayList sensorItems;
    private SensorDataAdapter sensorAdapter;

    Context context;

    private SensorManager sensorManager;

    /**
     * Default sensor of each type, or null when the device has none; filled in onCreateView.
     */
    private Sensor accelerometer;
    private Sensor lightSensor;
    private Sensor magneticFieldSensor;
    private Sensor proximitySensor;
    private Sensor ambientTemperatureSensor;
    private Sensor gravitySensor;
    private Sensor humiditySensor;
    private Sensor pressureSensor;
    private Sensor linearAccelerationSensor;
    private Sensor gyroscopeSensor;
    private Sensor rotationVectorSensor;
    private Sensor orientationSensor;

    /**
     * Set true in onCreateView when getDefaultSensor finds a sensor of that type; never reset to
     * false within an instance.
     */
    public boolean hasAccelerometer=false;
    public boolean hasAmbientTemperature=false;
    public boolean hasGravity=false;
    public boolean hasGyroscope=false;
    public boolean hasLight=false;
    public boolean hasLinearAcceleration=false;
    public boolean hasMagneticField=false;
    public boolean hasOrientation=false;

    public boolean hasPressure=false;
    public boolean hasProximity=false;
    public boolean hasHumidity=false;
    public boolean hasRotationVector=false;

    private View.OnClickListener sensorClickListener=new SensorClickListener(this);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root=layoutInflater.inflate(R.layout.sensors_fragment, container, false);

        countText=(TextView)root.findViewById(R.id.textView1);

        sensorListView=(ListView)root.findViewById(R.id.listView1);

        sensorItems=new ArrayList();

        context=getActivity();

        sensorManager=(SensorManager)context.getSystemService(Context.SENSOR_SERVICE);

        // TYPE_ALL returns every sensor, including several of the same type, so the list can hold
        // more rows than the twelve types checked below.
        List<Sensor> deviceSensors=sensorManager.getSensorList(Sensor.TYPE_ALL);

        // getDefaultSensor is queried twice per type, once for these flags and again below for the
        // sensor fields.
        if(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
        {
            hasAccelerometer=true;
        }

        if (sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE) != null)
        {
            hasAmbientTemperature=true;
        }

        if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null)
        {
            hasGravity=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null)
        {
            hasGyroscope=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null)
        {
            hasLight=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null)
        {
            hasLinearAcceleration=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
        {
            hasMagneticField=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null)
        {
            hasOrientation=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null)
        {
            hasPressure=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null)
        {
            hasProximity=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY) != null)
        {
            hasHumidity=true;
        }

        if(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null)
        {
            hasRotationVector=true;
        }

        accelerometer=sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        ambientTemperatureSensor=sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        gravitySensor=sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        gyroscopeSensor=sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        lightSensor=sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        linearAccelerationSensor=sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        magneticFieldSensor=sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        pressureSensor=sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        orientationSensor=sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        proximitySensor=sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        humiditySensor=sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
        rotationVectorSensor=sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        String str="";
        String sensorNames=null;

        int n;

        // n is declared outside the loop so its final value, the number of sensors, can be tested
        // afterwards.
        for(n=0; n<deviceSensors.size(); n++)
        {
            Sensor s=deviceSensors.get(n);

            // str stays "", so after the loop sensorNames holds only a space and the last sensor's
            // name.
            sensorNames=" "+str+s.getName();

            int type=s.getType();

            Map<String, String> map=new HashMap<String, String>();
            // The row value is the sensor's integer type as text, for example "1" for an
            // accelerometer.
            map.put("date", String.valueOf(type));
            map.put("notice", s.getName());

            sensorItems.add(map);
        }

        showSensors(sensorItems);

        // With no sensors the loop never runs, n stays 0 and countText keeps the text the layout
        // gave it.
        if(n > 0)
        {
            String title = "Sensors:" + sensorNames;

            // The count comes from deviceSensors.size(), which equals n here.
            countText.setText(String.valueOf(deviceSensors.size()) + " Sensors are avilable on your device");
        }

        sensorListView.setOnItemClickListener(new SensorItemClickListener(this));

        return root;
    }

    /**
     * Creates a new adapter on each call and sets it on the list; it reads context, so
     * onCreateView must have assigned that first.
     */
    public void showSensors(ArrayList items)
    {
        sensorAdapter=new SensorDataAdapter(context, items);

        sensorListView.setAdapter(sensorAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * sensorItems is static and shared; each onCreateView() call replaces it with a fresh list.
     */
    static ArrayList getSensorItems(SensorsFragment instance)
    {
        return sensorItems;
    }
}
