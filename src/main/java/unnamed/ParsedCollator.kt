package unnamed

import java.text.Collator
import java.text.RuleBasedCollator

/**
 * A collator built from the rules of the device locale's collator; the constructor throws
 * ParseException when those rules cannot be parsed.
 */
class ParsedCollator : RuleBasedCollator((Collator.getInstance() as RuleBasedCollator).rules)
