/*
 * Bundles every settings group one chart can use into a single Serializable object: a name and a
 * type string, general and limit-line settings, and one section per chart kind, with a second line
 * section and a second bar section. Each section is its own model object and is created as a
 * default instance when the fields are set up. The getters and setters only pass these references
 * in and out; no method reads one section to fill in or check another.
 */
package maniac.professionalchartsfree.models;

import java.io.Serializable;

/**
 * Java serialization writes out every non-transient field, so each section class must also be
 * Serializable, or writing a GraphProperties fails with NotSerializableException.
 */
public class GraphProperties implements Serializable {
    /**
     * name and type start as empty strings, not null, so a new instance can be read without null
     * checks.
     */
    private String name = "";
    private String type = "";
    /**
     * Each section is built eagerly, so a new instance returns a usable object from every getter
     * until a setter replaces it.
     */
    private GeneralProperties generalProperties = new GeneralProperties();
    private LowerLimitLineProperties lowerLimitLineProperties = new LowerLimitLineProperties();
    private UpperLimitLineProperties upperLimitLineProperties = new UpperLimitLineProperties();
    private LineChartProperties lineChartProperties = new LineChartProperties();
    /**
     * lineChart2Properties is a separate instance of the same type as lineChartProperties, as
     * barChart2Properties is to barChartProperties, so changing one leaves the other as it was.
     */
    private LineChartProperties lineChart2Properties = new LineChartProperties();
    private BarChartProperties barChartProperties = new BarChartProperties();
    private BarChartProperties barChart2Properties = new BarChartProperties();
    private BubbleChartProperties bubbleChartProperties = new BubbleChartProperties();
    private CandleStickProperties candleChartProperties = new CandleStickProperties();
    private PieChartProperties pieChartProperties = new PieChartProperties();
    private StackedBarChartProperties stackedBarChartProperties = new StackedBarChartProperties();
    private ScatterChartProperties scatterChartProperties = new ScatterChartProperties();
    private RadarChartProperties radarChartProperties = new RadarChartProperties();

    /**
     * Getters hand back the stored object itself, so editing it edits this graph's settings, and
     * passing it to another instance's setter makes both share it.
     */
    public GeneralProperties getGeneralProperties() {
        return generalProperties;
    }

    /**
     * Setters store the reference exactly as given, with no copy or null check; after a null is
     * passed in, the matching getter returns null.
     */
    public void setGeneralProperties(GeneralProperties generalProperties) {
        this.generalProperties = generalProperties;
    }

    public LowerLimitLineProperties getLowerLimitLineProperties() {
        return lowerLimitLineProperties;
    }

    public void setLowerLimitLineProperties(LowerLimitLineProperties lowerLimitLineProperties) {
        this.lowerLimitLineProperties = lowerLimitLineProperties;
    }

    public UpperLimitLineProperties getUpperLimitLineProperties() {
        return upperLimitLineProperties;
    }

    public void setUpperLimitLineProperties(UpperLimitLineProperties upperLimitLineProperties) {
        this.upperLimitLineProperties = upperLimitLineProperties;
    }

    public LineChartProperties getLineChartProperties() {
        return lineChartProperties;
    }

    public void setLineChartProperties(LineChartProperties lineChartProperties) {
        this.lineChartProperties = lineChartProperties;
    }

    public BarChartProperties getBarChartProperties() {
        return barChartProperties;
    }

    public void setBarChartProperties(BarChartProperties barChartProperties) {
        this.barChartProperties = barChartProperties;
    }

    public BarChartProperties getBarChart2Properties() {
        return barChart2Properties;
    }

    public void setBarChart2Properties(BarChartProperties barChart2Properties) {
        this.barChart2Properties = barChart2Properties;
    }

    public LineChartProperties getLineChart2Properties() {
        return lineChart2Properties;
    }

    public void setLineChart2Properties(LineChartProperties lineChart2Properties) {
        this.lineChart2Properties = lineChart2Properties;
    }

    public BubbleChartProperties getBubbleChartProperties() {
        return bubbleChartProperties;
    }

    public void setBubbleChartProperties(BubbleChartProperties bubbleChartProperties) {
        this.bubbleChartProperties = bubbleChartProperties;
    }

    public CandleStickProperties getCandleChartProperties() {
        return candleChartProperties;
    }

    public void setCandleChartProperties(CandleStickProperties candleChartProperties) {
        this.candleChartProperties = candleChartProperties;
    }

    public PieChartProperties getPieChartProperties() {
        return pieChartProperties;
    }

    public void setPieChartProperties(PieChartProperties pieChartProperties) {
        this.pieChartProperties = pieChartProperties;
    }

    public StackedBarChartProperties getStackedBarChartProperties() {
        return stackedBarChartProperties;
    }

    public void setStackedBarChartProperties(StackedBarChartProperties stackedBarChartProperties) {
        this.stackedBarChartProperties = stackedBarChartProperties;
    }

    public ScatterChartProperties getScatterChartProperties() {
        return scatterChartProperties;
    }

    public void setScatterChartProperties(ScatterChartProperties scatterChartProperties) {
        this.scatterChartProperties = scatterChartProperties;
    }

    public RadarChartProperties getRadarChartProperties() {
        return radarChartProperties;
    }

    public void setRadarChartProperties(RadarChartProperties radarChartProperties) {
        this.radarChartProperties = radarChartProperties;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * type is free text; no code in this class uses it to pick which section applies.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
