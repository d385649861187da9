package unnamed;

public interface KeyedFloatSource extends ContextElement {
   @Override
   default ConfigOwner getKey() {
      return CarPlayHelper.kindEleven;
   }

   float getOpacity();
}
