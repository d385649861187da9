/*
 * Immutable pair of start and end SeekPoints compared by value: equal only to an object of exactly
 * this class with equal ends, and printed as [start] when both ends are equal, else [start, end].
 */
package unnamed;

public final class RangePair
{

	 
	 public RangePair(SeekPoint start, SeekPoint end)
	 {
		 this.first = start;
		 this.second = end;
	 }
	 
	 public final SeekPoint first;
	 public final SeekPoint second;
	 
	 @Override
	 public final boolean equals(Object obj)
	 {
		 if(obj != this){
		 if(obj != null){
		 Class<?> clazz = obj.getClass();
		 // An exact class match is required, so a subclass instance is never equal.
		 if(RangePair.class == clazz){
         RangePair o2 = (RangePair) obj;
         return this.first.equals(o2.first) && this.second.equals(o2.second);
         }
         return false;
         }
         return false;
         }
         return true;
     }
    
     @Override
     public final int hashCode()
     {
    	 // e.g. hashes 2 and 5 give 31*2+5 = 67.
    	 return (31 * this.first.hashCode()) + this.second.hashCode();
     }

     @Override
    	 public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        sb.append(this.first);
        if (!this.first.equals(this.second)) {
            sb.append(", ");
            sb.append(this.second);
        }
        sb.append("]");
        return sb.toString();
    }
}
