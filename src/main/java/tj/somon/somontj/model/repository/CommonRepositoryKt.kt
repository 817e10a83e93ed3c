package tj.somon.somontj.model.repository
