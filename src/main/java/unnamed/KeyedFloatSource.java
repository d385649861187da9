package unnamed;

public interface KeyedFloatSource extends KeyedElement {
   @Override
   default ConfigOwner getKey() {
      return CarPlayHelper.kindEleven;
   }

   float getOpacity();
}
