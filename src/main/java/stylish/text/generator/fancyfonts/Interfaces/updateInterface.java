/*
 * Declares one callback that receives a new string value.
 */
package stylish.text.generator.fancyfonts.Interfaces;

public interface updateInterface
{
   void update(String data);
}
