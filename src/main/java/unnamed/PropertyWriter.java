package unnamed;

public class PropertyWriter extends ya4 {

	public PropertyWriter() {
	}
	
	public PropertyWriter(qb4 base) {
        super(base);
    }
    
   /**
    * Writes insets.d() under the key that pb4.a derives from index.
    */
   @Override
    public void d(int index, eu1 insets) {
    	f03.q(this.e, pb4.a(index), insets.d());
    
    }
}
