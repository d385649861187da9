package unnamed;

public class PropertyWriter extends ya4 {

	public PropertyWriter() {
	}
	
	public PropertyWriter(qb4 base) {
        super(base);
    }
    
   /**
    * Writes the platform form of insets under the type mask that pb4.a derives from index.
    */
   @Override
    public void d(int index, InsetsValue insets) {
    	f03.q(this.e, pb4.a(index), insets.toPlatformInsets());
    
    }
}
