/*
 * Static defaults built once when the class loads: a NaN offset, a pair of two q93 instances, and
 * a threshold of 0.01 packed into a long and wrapped in an il3 model.
 */
package unnamed;

public abstract class Defaults4
{
	
public static final ye unspecifiedOffset = new ye(Float.NaN, Float.NaN);	
	
public static final n04 defaultPair;	
public static final long defaultThreshold;
public static final il3 thresholdModel;
	
static {
	final q93 textTrackDispatcher = new q93(5);
	final q93 mediaSourceEventDispatcher = new q93(6);
	defaultPair = new n04(textTrackDispatcher, mediaSourceEventDispatcher);
		
	final float sens = 0.01f;
	// Masking with 0xFFFFFFFFL stops sign extension, so the low word cannot spill into the high
	// word when the two are ORed.
	long xBits = Float.floatToRawIntBits(sens) & 0xFFFFFFFFL;
	long yBits = Float.floatToRawIntBits(sens) & 0xFFFFFFFFL;
			
	// both halves of the packed value carry the same threshold
	defaultThreshold = (yBits << 32 | xBits); 
	thresholdModel = new il3(new hm2(defaultThreshold));
 		}
	}
